/*
 * Integer codes 1 to 10 that tell the kinds of profile rows apart; each constant has a distinct
 * value.
 */
package tv.fenlenia.jiaoyou.data

/** Kinds of profile rows. */
object InfoType {
    const val WORK_TYPE = 1
    const val MONTH_INCOME_TYPE = 2
    const val EDUCATION_TYPE = 3
    const val HEIGHT_TYPE = 4
    const val WEIGHT_TYPE = 5
    const val LOOKING_FOR_TYPE = 6
    const val DATE_TYPE = 7
    const val MARRIAGE_STATUS_TYPE = 8
    const val LOCATION_TYPE = 9
    const val BEFORE_MARRIAGE_TYPE = 10
}

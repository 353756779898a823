/*
 * A text view that shows a user's age and styles itself by gender.
 */
package com.altaza.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import xunyou.jianjia.com.R

/** A user's age after the sign of their gender (1 male, 2 female). */
class GenderAgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    fun setAge(age: Int) {
        // Zero or a negative age shows no text, so 0 gives "" and 25 gives "25".
        text = if (age > 0) age.toString() else ""
    }

    fun setGender(gender: Int) {
        // Any value but 2, such as 0 or 1, gets the male icon and background.
        val female = gender == 2
        setCompoundDrawablesRelativeWithIntrinsicBounds(if (female) R.drawable.icon_gender_female else R.drawable.icon_gender_male, 0, 0, 0)
        setBackgroundResource(if (female) R.drawable.drawable_home_lable_girl else R.drawable.drawable_home_lable_man)
    }
}

/*
 * Tests the wheel pickers built on BaseWheelFragment: which labels each wheel shows at a position,
 * how weight options depend on gender, and how each picker maps the current wheel item to its
 * value. Every fragment is attached to a new FragmentActivity with commitNow, so its wheel exists
 * before it is read. The wheel shows five rows with the current item in the middle, padded with
 * empty rows at either end.
 */
package app.profile.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat.user.UserSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickerFragmentsTest {
    @After
    fun logout() = UserSession.logout()

    /**
     * commitNow runs the transaction synchronously, so the fragment's view and its wheelView exist
     * on return.
     */
    private fun <F : BaseWheelFragment> shown(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The rows the wheel shows, with the wheel at [position]. */
    private fun BaseWheelFragment.rows(position: Int = 0): List<String> {
        // The wheel is moved first so the visible rows are read around the new position.
        wheelView!!.currentItem = position
        return (0 until wheelView!!.childCount).map { (wheelView!!.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun eachPickerShowsItsOptionsFiveAtATime() {
        // At position 0 the first option sits in the middle row, with two blank rows above it.
        assertEquals(listOf("", "", "未婚", "离异", "丧偶"), shown(MarriageStatusPickerFragment()).rows())
        assertEquals(listOf("", "是", "否", "", ""), shown(LiveTogetherPickerFragment()).rows(1))
        assertEquals(listOf("3000-5000元", "5000-8000元", "8000-12000元", "12000-20000元", "20000元以上"),
            shown(MonthIncomePickerFragment()).rows(3))
        // Each picker's typeKey must differ; a duplicate would shrink the set below 4.
        val keys = setOf(MarriageStatusPickerFragment.typeKey, LiveTogetherPickerFragment.typeKey,
            MonthIncomePickerFragment.typeKey, WeightPickerFragment.typeKey)
        assertEquals(4, keys.size)
    }

    @Test
    fun weightOptionsDependOnGender() {
        UserSession.login("1", 1)
        // For gender 1 the options run from 30kg to 120kg, 91 entries, so position 90 is 120kg
        // with two blanks after it.
        assertEquals(listOf("", "", "30kg", "31kg", "32kg"), shown(WeightPickerFragment()).rows())
        assertEquals(listOf("118kg", "119kg", "120kg", "", ""), shown(WeightPickerFragment()).rows(90))
        UserSession.login("2", 2)
        // For gender 2 an extra option comes first and shifts each weight by one, so 120kg sits at
        // position 91.
        assertEquals(listOf("", "", "保密", "30kg", "31kg"), shown(WeightPickerFragment()).rows())
        assertEquals(listOf("118kg", "119kg", "120kg", "", ""), shown(WeightPickerFragment()).rows(91))
    }

    @Test
    fun selectedValueFollowsEachPickersMapping() {
        val marriage = shown(MarriageStatusPickerFragment())
        // Marriage positions 0, 1 and 2 map to 6, 2 and 3, not to their indexes.
        assertEquals(listOf(6, 2, 3), (0..2).map { marriage.wheelView!!.currentItem = it; marriage.getSelectedStatus() })
        val together = shown(LiveTogetherPickerFragment())
        // Live-together positions 0 and 1 map to 1 and 2.
        assertEquals(listOf(1, 2), (0..1).map { together.wheelView!!.currentItem = it; together.getSelectedValue() })
        val income = shown(MonthIncomePickerFragment()).apply { wheelView!!.currentItem = 2 }
        // Income returns the label itself; position 2 is the third option.
        assertEquals("5000-8000元", income.getSelectedLabel())
        val weight = shown(WeightPickerFragment()).apply { wheelView!!.currentItem = 4 }
        // Weight returns the raw wheel position, here 4.
        assertEquals(4, weight.getSelectedIndex())
    }
}

/*
 * Checks generated data-binding classes by inflating their layouts directly and building the
 * binding implementations on the inflated roots, without any activity. One test covers the
 * person-info screen's two-way bindings: each field is shown in its own view, and edits flow back
 * into the same user object. The other checks that a home list row shows a notice's title, status,
 * area and time.
 */
package com.daltato.bidding.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.BiddingInfo
import com.daltato.bidding.model.entity.LoginDataEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun personInfoShowsAndWritesBackEachFieldInItsOwnBox() {
        val root = LayoutInflater.from(context).inflate(R.layout.activity_person_info, null)
        // A null component is passed, and the binding uses only the inflated root to find its
        // views.
        val binding = ActivityPersonInfoBindingImpl(null, root)
        val info = LoginDataEntity.User.UserInfo("杭州", 1, 2, "建筑", "甲公司", 3, "国企", "", 4, 5, "", 6)
        val user = LoginDataEntity.User(null, 6, null, 0, "小王", "13800000000", "", info, "")
        // id 3 is "data", the variable PersonInfoActivity sets
        assertTrue(binding.setVariable(3, user))
        // Bindings are normally applied on the next frame; this applies them now so the views can
        // be read.
        binding.executePendingBindings()

        fun text(id: Int) = root.findViewById<TextView>(id).text.toString()
        assertEquals("小王", text(R.id.tvNickName))
        assertEquals("13800000000", text(R.id.tvPhone))
        assertEquals("甲公司", text(R.id.edCompanyName))
        assertEquals("国企", text(R.id.tvCompanyType))
        assertEquals("建筑", text(R.id.tvndustry))
        assertEquals("杭州", text(R.id.tvArea))

        // Setting the text fires the views' watchers, which write the new value straight into the
        // bound objects.
        root.findViewById<EditText>(R.id.tvNickName).setText("老王")
        root.findViewById<EditText>(R.id.edCompanyName).setText("乙公司")
        // The phone number is bound both ways, even though its view is a plain TextView.
        root.findViewById<TextView>(R.id.tvPhone).text = "13900000000"
        assertEquals("老王", user.nickname)
        assertEquals("乙公司", info.company_name)
        assertEquals("13900000000", user.phone)
        // The write-back changes fields on the bound object rather than replacing the object.
        assertSame(user, binding.data)

        // the row fields hold the rows the screen looks up, the save button under its pinned id
        assertSame(root.findViewById<View>(R.id.llHead), binding.avatarLayout)
        assertSame(root.findViewById<View>(R.id.llCompanyType), binding.typeLayout)
        assertSame(root.findViewById<View>(R.id.llndustry), binding.industryLayout)
        assertSame(root.findViewById<View>(R.id.llPhoneNumber), binding.phoneLayout)
        assertSame(root.findViewById<View>(R.id.llArea), binding.areaLayout)
        assertSame(root.findViewById<View>(R.id.tvOk), binding.tvOk)
    }

    @Test
    fun homeListRowShowsTheNotice() {
        // the layout id HomeAdapter inflates
        val root = LayoutInflater.from(context).inflate(R.layout.item_home_list, null)
        val binding = ItemHomeListBindingImpl(null, root)
        // The category is shown in 【】 ahead of the title, which gives 【市政】道路工程.
        binding.info = BiddingInfo("杭州", "市政", "1", "招标中", "2024-01-02", "道路工程", "u1", false)
        binding.executePendingBindings()

        assertEquals("【市政】道路工程", binding.tvTitle.text.toString())
        assertEquals("招标中", binding.tvStatus.text.toString())
        assertEquals("杭州", binding.tvArea.text.toString())
        assertEquals("2024-01-02", binding.tvTime.text.toString())
    }
}

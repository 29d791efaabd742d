/*
 * Wraps LitePal queries that read, save and delete stored UserBean rows, using the phone column as
 * the key.
 */
package com.rennedex.storytelling.data.db

import com.telnerel.peiyou.ui.login.bean.UserBean
import org.litepal.LitePal

object DaoLitepal {

    /**
     * 查询用户，phone 为空时返回全部，否则按手机号模糊匹配
     */
    fun getAllUserInfo(phone:String?=null): List<UserBean> {
        // Only a null phone lists every user; any other value is substring-matched, and both are
        // newest-id first.
        return if (null == phone) {
            LitePal.order("id desc").find(UserBean::class.java)
        } else
            LitePal.where("phone like ?", "%$phone%").order("id desc").find(UserBean::class.java)
    }
    /**
     * 添加新用户
     * @userBean [UserBean]
     * @return Boolean
     */
    fun addUserInfo(phone: String,userBean: UserBean): Boolean {
        // LitePal updates rows whose phone matches, or inserts userBean when none do.
        return userBean.saveOrUpdate("phone = ?", phone)
    }

    /**
     * 删除用户
     */
    fun deleteUserInfo(phone: String) {
        LitePal.deleteAll(UserBean::class.java, "phone=?", phone)
    }

    /**
     * 清空所有用户
     */
    fun clearAllUser() {
        // With no condition, every UserBean row is deleted.
        LitePal.deleteAll(UserBean::class.java)
    }

}

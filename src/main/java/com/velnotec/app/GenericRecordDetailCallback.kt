/*
 * Adapts a no-argument callback into a call to MainActivity.onGenericRecordDetail, carrying the
 * card, record index, record JSON, optional detail callback, admin flag, table name and match
 * column.
 */
package com.velnotec.app

import android.widget.LinearLayout

import kotlin.jvm.functions.Function0

import org.json.JSONObject

class GenericRecordDetailCallback(
    val card: LinearLayout,
    val activity: MainActivity,
    val i: Int,
    val item: JSONObject,
    val onDetail: Function0<Unit>?,
    val admin: Boolean,
    val tableName: String,
    val matchColumn: String,
) : Function0<Any?> {
    /**
     * Returns whatever the static handler returns, and passes every value exactly as stored at
     * construction.
     */
    override fun invoke(): Any? {
        return MainActivity.onGenericRecordDetail(
            card,
            activity,
            i,
            item,
            onDetail,
            admin,
            tableName,
            matchColumn
        )
    }
}

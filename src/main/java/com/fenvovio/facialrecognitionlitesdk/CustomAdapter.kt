/*
 * Shows a list of strings, one per row, in the text view of the facial_list_item layout. getView
 * reuses a recycled row when the list supplies one and inflates a new row only when it does not.
 */
package com.fenvovio.facialrecognitionlitesdk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Because of the !! operators, a null context or items list throws NullPointerException at
 * construction.
 */
class CustomAdapter(context: Context?, items: List<String>?) :
    ArrayAdapter<String>(context!!, R.layout.facial_list_item, items!!) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.facial_list_item, parent, false)
        }
        val item = getItem(position)
        val textView = view!!.findViewById<TextView>(R.id.text)!!
        textView.text = item
        return view
    }
}

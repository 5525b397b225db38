/*
 * Binds a list of FatiguedInfo items to rows that show a name and a count, plus two editable
 * number fields. Each row writes edits straight back into its item's invalTime or runTime. The
 * adapter keeps the list reference that setData was given, so getData and any other holder of that
 * list see the edited objects. Because view holders are reused, each bind first detaches the
 * watchers saved on the holder before it sets text and attaches new ones.
 */
package com.torvatec.peek2.view.dialog.fatiguedDialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvatec.peek2.R
import com.torvatec.peek2.model.fatiguedbean.FatiguedInfo

class FatiguedAdapter(private val mContext: Context) :
    RecyclerView.Adapter<FatiguedAdapter.RecyclerViewHolder?>() {
    /**
     * This is replaced only by setData. Edits go into the FatiguedInfo objects inside it.
     */
    private var mOsdList: List<FatiguedInfo> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val v: View = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_fatigued_item, parent, false)
        return RecyclerViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // These removals must come before the setText calls below. Otherwise a recycled holder's
        // old watcher would fire on the new text and write it into the item at the previous
        // position.
        holder.ftimeWatcher?.let { holder.edtFtimeDfi1.removeTextChangedListener(it) }
        holder.runTimeWatcher?.let { holder.edtRunTimeDfi1.removeTextChangedListener(it) }
        holder.tvNameDfi1.setText(mOsdList.get(position).name)
        holder.edtFtimeDfi1.setText("" + mOsdList.get(position).invalTime)
        holder.tvCountDfi1.setText("" + mOsdList.get(position).operateCount)
        holder.edtRunTimeDfi1.setText("" + mOsdList.get(position).runTime)

        //实现监听edittext里面输入的哪个字符
        holder.edtFtimeDfi1.requestFocus()
        holder.edtFtimeDfi1.setFocusable(true)
        holder.edtFtimeDfi1.setFocusableInTouchMode(true)
        val ftimeWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This keeps the current value when parsing fails. For example, an empty field or
                // "12a" makes toLong throw, the exception is caught, and the stored value is
                // written back unchanged. The position is fixed when the watcher is created.
                var t: Long = mOsdList.get(position).invalTime
                try{
                     t = holder.edtFtimeDfi1.getText().toString().toLong()
                }
                catch (e:Exception){
                    e.printStackTrace()
                }
                mOsdList.get(position).invalTime = t
            }
        }
        holder.edtFtimeDfi1.addTextChangedListener(ftimeWatcher)
        // The watcher is saved on the holder so that the next bind of this holder can detach it.
        holder.ftimeWatcher = ftimeWatcher

        //实现监听edittext里面输入的哪个字符
        val runTimeWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // This uses the same fallback as the other field. Unparsable text leaves runTime
                // at its current value.
                var t: Long = mOsdList.get(position).runTime
                try{
                    t= holder.edtRunTimeDfi1.getText().toString().toLong()
                }
                catch (e:java.lang.Exception){
                    e.printStackTrace()
                }
                mOsdList.get(position).runTime = t
            }
        }
        holder.edtRunTimeDfi1.addTextChangedListener(runTimeWatcher)
        // This is saved for removal on rebind, just like ftimeWatcher.
        holder.runTimeWatcher = runTimeWatcher

    }

    override fun getItemCount(): Int {
        return mOsdList.size
    }

    /**
     * This stores the given list reference itself, and notifyDataSetChanged rebinds every visible
     * row.
     */
    fun setData(list: List<FatiguedInfo>) {
        mOsdList = list
        notifyDataSetChanged()
    }

    fun getData(): List<FatiguedInfo> {
        return mOsdList
    }

    inner class RecyclerViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var llBgMainDfi = view.findViewById<LinearLayout>(R.id.llBgMainDfi)
        /**
         * The !! makes construction throw if the layout lacks this id. llBgMainDfi has no such
         * check and may be null.
         */
        var tvNameDfi1 = view.findViewById<TextView>(R.id.tvNameDfi1)!!
        var tvCountDfi1 = view.findViewById<TextView>(R.id.tvCountDfi1)!!
        var edtRunTimeDfi1 = view.findViewById<EditText>(R.id.edtRunTimeDfi1)!!
        var edtFtimeDfi1: EditText = view.findViewById(R.id.edtFtimeDfi1)!!
        var ftimeWatcher: TextWatcher? = null
        var runTimeWatcher: TextWatcher? = null
    }
}

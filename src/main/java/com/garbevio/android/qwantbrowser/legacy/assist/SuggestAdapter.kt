/*
 * Shows suggestion strings in a list. A tap on a row sends that row's text to onClick, and a tap
 * on its arrow sends it to onArrowClick.
 */
package com.garbevio.android.qwantbrowser.legacy.assist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garbevio.android.qwantbrowser.databinding.AssistSuggestlistItemBinding

class SuggestAdapter(
    private val onClick: (String) -> Unit,
    private val onArrowClick: (String) -> Unit,
) : RecyclerView.Adapter<SuggestAdapter.ViewHolder>() {
    class ViewHolder(val binding: AssistSuggestlistItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each new list redraws every row, since there is no diffing against the old one.
     */
    var suggestions: List<String> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AssistSuggestlistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = suggestions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val text = suggestions[position]
        holder.binding.suggestText.text = text
        // Listeners are reset on each bind; otherwise a recycled holder would report the text it
        // showed before.
        holder.binding.suggestlistItemLayout.setOnClickListener { onClick(text) }
        holder.binding.suggestArrow.setOnClickListener { onArrowClick(text) }
    }
}

/*
 * Renders each ExtractResponse as a single row: time, cash and status, joined by two spaces.
 */
package com.bratano.sports.adapter

import androidx.recyclerview.widget.RecyclerView
import com.galmera.clibrary.net.model.response.ExtractResponse

class ExtractItemAdapter(recyclerView: RecyclerView) :
    TextItemAdapter<ExtractResponse>({ text = "${it.time}  ${it.cash}  ${it.status}" })

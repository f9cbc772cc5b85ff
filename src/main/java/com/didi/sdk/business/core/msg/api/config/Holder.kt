package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A message card in the message-center list; the card factory builds one per view type. */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

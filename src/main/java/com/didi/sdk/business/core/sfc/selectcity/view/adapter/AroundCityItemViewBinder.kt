/*
 * Shows each Address as a row in a multitype RecyclerView list, with the address name as its text.
 * Tapping a row returns that Address to the hosting activity as an OK result and finishes the
 * activity.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.databinding.AroundCityItemBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import me.drakeet.multitype.ItemViewBinder
import java.io.Serializable

class AroundCityItemViewBinder : ItemViewBinder<Address, AroundCityItemViewBinder.CityItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CityItemViewHolder {
        // The binding is not attached to the parent because RecyclerView adds the row view itself.
        val binding = AroundCityItemBinding.inflate(inflater, parent, false)
        return CityItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityItemViewHolder, item: Address) {
        holder.bind(item)
    }

    class CityItemViewHolder(private val binding: AroundCityItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set again on every bind, so a recycled holder always returns the
         * item it currently shows.
         */
        fun bind(data: Address) {
            binding.cityName.text = data.name

            // Return the picked city to the calling activity and close it
            binding.root.setOnClickListener {
                (binding.root.context as? Activity)?.let { activity ->
                    activity.setResult(Activity.RESULT_OK, Intent().apply {
                        // The caller reads the city under the key result_city_data, and the cast
                        // requires Address to be Serializable at runtime.
                        putExtra("result_city_data", data as Serializable)
                    })
                    activity.finish()
                }
            }
        }
    }
}

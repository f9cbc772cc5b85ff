package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModelStore of the owner produced by [ownerProducer].
 */
class ViewModelStoreSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    /**
     * The owner is produced again on every call, so the store follows whatever owner the producer
     * currently returns.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

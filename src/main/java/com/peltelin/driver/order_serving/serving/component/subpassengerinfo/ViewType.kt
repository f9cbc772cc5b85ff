package com.peltelin.driver.order_serving.serving.component.subpassengerinfo

/** How the sub-passenger row is laid out: compact while navigating, full otherwise. */
enum class ViewType {
    NAV_VIEW,
    NOMAl_VIEW
}

/*
 * Contract for receiving an RxJava PublishSubject of IManagerIntent subtypes.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

interface IPublishSubject<T : IManagerIntent> {
    fun setPublishSubject(subject: PublishSubject<T>)
}

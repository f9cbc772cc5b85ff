/*
 * Empty marker type that bounds the intents an IPublishSubject carries.
 */
package com.kf.universal.pay.onecar.manager

interface IManagerIntent

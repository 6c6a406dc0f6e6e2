package co.brimevio.plus.utils

import com.squareup.moshi.JsonQualifier

/** A duration or an instant, in milliseconds. */
data class Time(val millis: Long)

/**
 * JSON qualifier: the [Time] is written and read as a number of milliseconds. No PROPERTY
 * target, so on a Kotlin property it lands on the field, where Moshi looks for it.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class Millis

package com.jalrizo.android.fitness_wellness

/**
 * The element type of ListConverter.toListCoupon.
 */
class Coupon

/*
 * Pairs a sign-in day number with its money amount, held as a String.
 */
package com.b.w.mobile.ui.core.signin

data class SignInData(val day: Int, val money: String)

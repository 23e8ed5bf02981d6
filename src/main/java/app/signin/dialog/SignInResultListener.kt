package app.signin.dialog

/** Told when the sign-in dialog is done; [altVariant] is the dialog's variant flag. */
interface SignInResultListener {
    fun onResult(altVariant: Boolean)
}

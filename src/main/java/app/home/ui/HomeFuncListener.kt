/*
 * Callback that receives the alias of the home function the user tapped.
 */
package app.home.ui

interface HomeFuncListener {
    fun onFuncClick(funcAlias: String)
}

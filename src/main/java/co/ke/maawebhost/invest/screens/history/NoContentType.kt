/*
 * Content-type function that returns null for every item it is given.
 */
package co.ke.maawebhost.invest.screens.history

@PublishedApi
internal object NoContentType : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}

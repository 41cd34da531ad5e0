/*
 * Runs as a two-argument suspend lambda that takes a resource state for a country list and, on
 * success, stores the countries with their flags in the view model's state. create copies the
 * lambda and puts the received value in state; invoke builds a copy and runs it at once;
 * invokeSuspend does all the work without suspending. Loading and Failure states leave the view
 * model untouched.
 */
package unnamed

import com.murgupluoglu.flagkit.FlagKit

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

@gk0(c = "com.belvirel.featuresignup.dialog.AvailableCountriesViewModel\$getAvailableCountries\$1", f = "AvailableCountriesViewModel.kt", l = [], m = "invokeSuspend")
class GetAvailableCountriesContinuation(
    private val viewModel: SignUpCountriesViewModel,
    completion: Continuation<Any?>?
) : jO2(
    2,
    completion
), Function2<Any?, Any?, Any?> {
    private var state: Any? = null
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val countriesContinuation = GetAvailableCountriesContinuation(viewModel, completion as Continuation<Any?>?)
        countriesContinuation.state = value
        return countriesContinuation as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Resource.ResourceState<*, *>, p2 as Continuation<*>?) as GetAvailableCountriesContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        Wi2.b(`$result`)
        val u = state as Resource.ResourceState<*, *>
        // Any state other than Loading, Failure or ResourceSuccess throws kI1.
        if (u != Resource.ResourceState.Loading && u !is Resource.ResourceState.Failure) {
            if (u !is Resource.ResourceState.ResourceSuccess) {
                throw kI1(0)
            }
            val collection = u.data as Iterable<CountryItem>
            val list = ArrayList<CountryItem>(XV.A(collection, 10))
            val iterator = collection.iterator()
            val v = viewModel
            while (iterator.hasNext()) {
                val rw = iterator.next()
                val kit = FlagKit
                val context = v.context
                val b1 = rw.countryCode
                val x = b1 ?: ""
                // FlagKit looks up a flag drawable by country code, with a null code passed as "".
                // Ids of 1 or below count as not found and fall back to the bundled AQ, BQ or EH
                // flags, or to a dot for any other code.
                val resId = kit.getResId(context, x)
                val resFlag = if (resId <= 1) null else resId
                val intValue = resFlag ?: when (rw.countryCode) {
                    "AQ" -> com.belvirel.bundle.R.drawable.ic_flag_aq
                    "BQ" -> com.belvirel.bundle.R.drawable.ic_flag_bq_bo
                    "EH" -> com.belvirel.bundle.R.drawable.ic_flag_eh
                    else -> com.belvirel.bundle.R.drawable.dot
                }
                // Every country is copied with its resolved drawable id, so the list keeps the
                // input order.
                list.add(CountryItem.copy(rw, false, intValue, 31))
            }
            val i = v.mutableState
            // Retries until i.b returns true for the value just read and the copy built from it,
            // which puts list into both list slots of the state and leaves the other fields as
            // read.
            while (true) {
                val value = i.getValue()
                val uw = value as SignUpCountriesState
                if (i.b(value, SignUpCountriesState.copy(uw, null, list, list, null, 9))) {
                    break
                }
            }
        }
        return Unit
    }
}

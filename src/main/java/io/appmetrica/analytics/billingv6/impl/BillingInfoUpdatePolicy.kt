/*
 * Filters a map of billing records down to the ones that should be sent, keeping the input order.
 * In-app purchases seen before the first in-app check are kept only if recent enough. Every other
 * record is kept in two cases: its purchase token is new and it is either recent or a
 * subscription, or it is a saved subscription whose last send is old enough.
 */
package io.appmetrica.analytics.billingv6.impl

import io.appmetrica.analytics.billinginterface.internal.BillingInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.billinginterface.internal.config.BillingConfig
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoManager
import io.appmetrica.analytics.billinginterface.internal.update.UpdatePolicy
import io.appmetrica.analytics.coreutils.internal.time.SystemTimeProvider
import java.util.concurrent.TimeUnit

class BillingInfoUpdatePolicy(
    private val timeProvider: SystemTimeProvider = SystemTimeProvider()
) : UpdatePolicy {

    override fun getBillingInfoToUpdate(
        config: BillingConfig,
        billingInfoList: Map<String, BillingInfo>,
        billingInfoManager: BillingInfoManager
    ): Map<String, BillingInfo> {
        val filtered = linkedMapOf<String, BillingInfo>()

        billingInfoList.forEach { (sku, billingInfo) ->
            if (billingInfo.type == ProductType.INAPP && !billingInfoManager.isFirstInappCheckOccurred()) {
                // Age is now minus purchaseTime in milliseconds: with
                // firstCollectingInappMaxAgeSeconds 3600, a purchase made 1,800,000 ms ago passes
                // and one made 4,000,000 ms ago is dropped.
                if (timeProvider.currentTimeMillis() - billingInfo.purchaseTime <= TimeUnit.SECONDS
                        .toMillis(config.firstCollectingInappMaxAgeSeconds.toLong())
                ) {
                    filtered[sku] = billingInfo
                }
            } else {
                val savedBillingInfo = billingInfoManager.get(billingInfo.productId)
                // The second branch resends a known subscription: with sendFrequencySeconds 86400,
                // a sendTime 90,000,000 ms ago passes.
                if (
                    ((savedBillingInfo == null || savedBillingInfo.purchaseToken != billingInfo.purchaseToken) &&
                        (timeProvider.currentTimeMillis() - billingInfo.purchaseTime <= TimeUnit.SECONDS
                            .toMillis(config.firstCollectingInappMaxAgeSeconds.toLong()) ||
                            billingInfo.type == ProductType.SUBS)) ||
                    (savedBillingInfo != null &&
                        billingInfo.type == ProductType.SUBS &&
                        (timeProvider.currentTimeMillis() - savedBillingInfo.sendTime >=
                                TimeUnit.SECONDS.toMillis(config.sendFrequencySeconds.toLong())))
                ) {
                    filtered[sku] = billingInfo
                }
            }
        }

        return filtered
    }
}

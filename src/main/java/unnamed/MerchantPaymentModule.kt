package unnamed

/**
 * Module behind the merchant payment API (id 76); AppComponent2 holds it and only null-checks it.
 */
class MerchantPaymentModule

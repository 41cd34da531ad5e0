/*
 * Supplies one of two values, chosen by variant. Variant 0 returns a ConfigSuccessMapper built
 * with argument 2 and passed through Wrappers.wrap, and variant 1 builds the four convert FAQ
 * entries. Any other variant throws IllegalStateException. Each call builds new objects rather
 * than reusing earlier ones.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ConvertFaqItemsFactory implements ResultSupplier {
    public final int variant;

    public ConvertFaqItemsFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Wrappers.wrap(new ConfigSuccessMapper(2));
            case 1:
                {
                    Integer orderBookKey = com.belvirel.bundle.R.string.convert_faq_how_does_calculator_work_order_book;
                    TextLineDecoration decoration = TextLineDecoration.forLinks;
                    // Link style with the link decoration set. The last entry gets a second style
                    // built with the same arguments rather than sharing this one.
                    LinkTextStyle orderBookStyle = new LinkTextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61439);
                    // Maps the order-book string resource key to a hyperlink.
                    // Collections.singletonMap returns an immutable one-entry map.
                    Map orderBookLinks = Collections.singletonMap(orderBookKey, new AppHyperLink(orderBookStyle, "https://exchange.example/en/exchange/trading/BTC_USDT"));
                    FaqItem calculatorItem = new FaqItem(com.belvirel.bundle.R.string.convert_faq_how_does_calculator_work_title, com.belvirel.bundle.R.string.convert_faq_how_does_calculator_work_main_text, orderBookLinks, true);
                    FaqItem marketItem = new FaqItem(com.belvirel.bundle.R.string.convert_faq_what_is_market_convert_title, com.belvirel.bundle.R.string.convert_faq_what_is_market_convert_main_text);
                    FaqItem limitItem = new FaqItem(com.belvirel.bundle.R.string.convert_faq_what_is_limit_convert_title, com.belvirel.bundle.R.string.convert_faq_what_is_limit_convert_main_text);
                    Integer exchangePageKey = com.belvirel.bundle.R.string.convert_faq_conversion_limits_crms_exchange_page;
                    // List order is calculator, market convert, limit convert, then conversion
                    // limits. Only the first and last entries carry link maps.
                    FaqItem[] items = new FaqItem[4];
                    items[0] = calculatorItem;
                    items[1] = marketItem;
                    items[2] = limitItem;
                    LinkTextStyle exchangePageStyle = new LinkTextStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61439);
                    Map exchangePageLinks = Collections.singletonMap(exchangePageKey, new AppHyperLink(exchangePageStyle, "https://exchange.example/exchange"));
                    items[3] = new FaqItem(com.belvirel.bundle.R.string.convert_faq_conversion_limits_title, com.belvirel.bundle.R.string.convert_faq_conversion_limits_main_text, exchangePageLinks, false);
                    return ListUtils.listOf(items);
                }
            default:
                // Any variant other than 0 or 1 ends here, for example variant 2.
                throw new IllegalStateException("No LocalDarkThemeFlag provided");
        }
    }
}

/*
 * Function object whose behaviour is fixed by the caseIndex given at construction, with twelve
 * unrelated branches. Some branches set a flag holder to true. Others convert network responses
 * into models while tolerating null parts, build navigation handlers bound to a screen class, or
 * return fixed singletons. Case 10 shows a screen for its side effect, and any index above 10 or
 * below 0 reaches the default branch, which copies a withdrawal UI state.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.time.ZonedDateTime;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiCaseMapper implements Function1 {
    public final int caseIndex;

    public MultiCaseMapper(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            // Cases 0, 1 and 8 behave the same way: each sets the holder's value to true and
            // returns Unit.
            case 0:
                MutableFlagHolder mutableFlagHolder = (MutableFlagHolder) obj;
                mutableFlagHolder.value = true;
                return Unit.INSTANCE;
            case 1:
                MutableFlagHolder mutableFlagHolder2 = (MutableFlagHolder) obj;
                mutableFlagHolder2.value = true;
                return Unit.INSTANCE;
            // A null response or a null result maps to null. Otherwise every result field is
            // copied by position into ConvertOrderModel, so the constructor's parameter order must
            // match.
            case 2:
                ConvertResponse convertResponse = (ConvertResponse) obj;
                if (convertResponse != null) {
                    ConvertResult convertResult = convertResponse.result;
                    return convertResult != null ? new ConvertOrderModel(convertResult.orderId, convertResult.convertAmountFrom, convertResult.convertAmountTo, convertResult.convertCurrencyFrom, convertResult.convertCurrencyTo, convertResult.createdAt, convertResult.currentRate, convertResult.executedAmountFrom, convertResult.executedAmountTo, convertResult.status, convertResult.type) : null;
                }
                return null;
            case 3:
                Double invoicePercent;
                Double invoiceAverageCheck;
                Double recurringPercent;
                Double recurringAverageCheck;
                Double staticPercent;
                Double staticAverageCheck;
                MerchantTypeStatisticsModel merchantTypeStatisticsModel;
                MerchantTypeStatisticsModel merchantTypeStatisticsModel2;
                MerchantTypeStatisticsModel merchantTypeStatisticsModel3;
                // Returns null when the response or its data is missing. Each other missing part
                // only becomes a null entry or a null field.
                MerchantStatisticsResponse merchantStatisticsResponse = (MerchantStatisticsResponse) obj;
                if (merchantStatisticsResponse == null) {
                    return null;
                }
                MerchantStatisticsData merchantStatisticsData = merchantStatisticsResponse.data;
                if (merchantStatisticsData == null) {
                    return null;
                }
                MerchantTotalDto merchantTotalDto = merchantStatisticsData.totals;
                // Totals keep turnover and percentage as they arrive.
                MerchantTotalStatisticsModel merchantTotalStatisticsModel = merchantTotalDto != null ? new MerchantTotalStatisticsModel(merchantTotalDto.turnover, merchantTotalDto.percentage) : null;
                MerchantInvoiceDto merchantInvoiceDto = merchantStatisticsData.invoice;
                if (merchantInvoiceDto != null) {
                    PaymentType paymentType = PaymentType.INVOICE;
                    String str = merchantInvoiceDto.turnoverPercent;
                    if (str != null) {
                        invoicePercent = StringConversions.toDoubleOrNull(str);
                    } else {
                        invoicePercent = null;
                    }
                    String str2 = merchantInvoiceDto.averageCheck;
                    if (str2 != null) {
                        invoiceAverageCheck = StringConversions.toDoubleOrNull(str2);
                    } else {
                        invoiceAverageCheck = null;
                    }
                    merchantTypeStatisticsModel = new MerchantTypeStatisticsModel(paymentType, merchantInvoiceDto.turnover, invoicePercent, invoiceAverageCheck, merchantInvoiceDto.color);
                } else {
                    merchantTypeStatisticsModel = null;
                }
                MerchantRecurringDto merchantRecurringDto = merchantStatisticsData.recurring;
                if (merchantRecurringDto != null) {
                    PaymentType paymentType2 = PaymentType.RECURRING;
                    String str3 = merchantRecurringDto.turnoverPercent;
                    if (str3 != null) {
                        recurringPercent = StringConversions.toDoubleOrNull(str3);
                    } else {
                        recurringPercent = null;
                    }
                    String str4 = merchantRecurringDto.averageCheck;
                    if (str4 != null) {
                        recurringAverageCheck = StringConversions.toDoubleOrNull(str4);
                    } else {
                        recurringAverageCheck = null;
                    }
                    merchantTypeStatisticsModel2 = new MerchantTypeStatisticsModel(paymentType2, merchantRecurringDto.turnover, recurringPercent, recurringAverageCheck, merchantRecurringDto.color);
                } else {
                    merchantTypeStatisticsModel2 = null;
                }
                MerchantStaticDto merchantStaticDto = merchantStatisticsData.staticData;
                if (merchantStaticDto != null) {
                    PaymentType paymentType3 = PaymentType.STATIC;
                    String str5 = merchantStaticDto.turnoverPercent;
                    if (str5 != null) {
                        staticPercent = StringConversions.toDoubleOrNull(str5);
                    } else {
                        staticPercent = null;
                    }
                    String str6 = merchantStaticDto.averageCheck;
                    if (str6 != null) {
                        staticAverageCheck = StringConversions.toDoubleOrNull(str6);
                    } else {
                        staticAverageCheck = null;
                    }
                    merchantTypeStatisticsModel3 = new MerchantTypeStatisticsModel(paymentType3, merchantStaticDto.turnover, staticPercent, staticAverageCheck, merchantStaticDto.color);
                } else {
                    merchantTypeStatisticsModel3 = null;
                }
                // The three section models are passed in the fixed order invoice, recurring,
                // static, including any that are null. What the list then holds depends on
                // ListFactory.toArrayList.
                return new MerchantStatisticsModel(merchantStatisticsData.currency, merchantTotalStatisticsModel, ListFactory.toArrayList(new MerchantTypeStatisticsModel[]{merchantTypeStatisticsModel, merchantTypeStatisticsModel2, merchantTypeStatisticsModel3}));
            case 4:
                // The input is ignored and Unit is returned.
                Unit unitValue = (Unit) obj;
                return Unit.INSTANCE;
            case 5:
                // Cases 5 to 7 each bind the router to one screen class and pass false as the
                // third argument.
                NavRouter router = (NavRouter) obj;
                TypeReference screenClass = KClassFactory.INSTANCE.classReference(Screen.AwardsTaskDetails.class);
                return new AwardsTaskDetailsHandler(router, screenClass, false);
            case 6:
                NavRouter router2 = (NavRouter) obj;
                TypeReference screenClass2 = KClassFactory.INSTANCE.classReference(Screen.MerchantCreateApiIntegration.class);
                return new MerchantApiIntegrationRoute(router2, screenClass2, false);
            case 7:
                NavRouter router3 = (NavRouter) obj;
                TypeReference screenClass3 = KClassFactory.INSTANCE.classReference(Screen.Staking.class);
                return new StakingNavigator(router3, screenClass3, false);
            case 8:
                MutableFlagHolder mutableFlagHolder3 = (MutableFlagHolder) obj;
                mutableFlagHolder3.value = true;
                return Unit.INSTANCE;
            case 9:
                // Ignores the reducer and always returns the ScreenState singleton.
                StoreReducer storeReducer = (StoreReducer) obj;
                return ScreenState.INSTANCE;
            case 10:
                // Shows the withdrawal result screen for the given entry point and returns Unit.
                ScreenComposables2.showWithdrawalResultScreen((ScreenEntryPoint) obj);
                return Unit.INSTANCE;
            default:
                WithdrawalUiState state = (WithdrawalUiState) obj;
                // Returns the result of copyWith on the given state. It passes false, null, empty
                // strings and FontResolver.defaultValue() in fixed positions, plus the trailing
                // 4190999 argument.
                return WithdrawalUiState.copyWith(state, false, null, null, null, null, null, FontResolver.defaultValue(), "", null, false, FontResolver.defaultValue(), "", false, false, null, null, false, null, null, null, null, false, 4190999);
        }
    }
}

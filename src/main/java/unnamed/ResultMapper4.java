/*
 * A single Function1 that switches on a variant number fixed at construction to perform one of
 * fourteen small mappings. Several variants turn nullable network responses into models or values
 * and return null when the response or its nested result is missing. Others set a flag on a
 * holder, build a navigation destination for a screen class, or draw a rounded-box overlay with
 * corner marks on a chart canvas. Each branch casts the argument to the type it expects, so a
 * wrong type throws ClassCastException.
 */
package unnamed;

import android.graphics.RectF;

import com.belvirel.corenavigation.Screen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultMapper4 implements Function1 {
    /**
     * Values 0 to 12 have their own cases. Any other value reaches the default, which extracts an
     * error message.
     */
    public final int variant;

    public ResultMapper4(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        EraseReflectedVisibility withLabels;
        switch (this.variant) {
            case 0:
                CodeErrors codeErrors = (CodeErrors) obj;

                // Null error codes map to null; otherwise RequestMappers converts them to a
                // request.
                return codeErrors != null ? RequestMappers.toRequest(codeErrors) : null;
            case 1:
                SignUpResponse signUpResponse = (SignUpResponse) obj;

                ConfirmResult confirmResult = null;
                if (signUpResponse != null) {

                    SignUpResult result = signUpResponse.result;
                    if (result != null) {

                        RequestKey.Companion.getClass();
                        RequestKey requestKey = ((RequestKey.Resolver) null).resolve(result.type);
                        String str = result.name;
                        // A missing name becomes an empty string.
                        if (str == null) {
                            str = "";
                        }
                        // Resending is allowed unless resend is exactly false, so a null resend
                        // counts as allowed.
                        boolean canResend = !Objects2.areEqual(result.resend, false);
                        Forms forms = result.forms;
                        // The payload is null when forms is absent.
                        confirmResult = new ConfirmResult(requestKey, str, canResend, forms != null ? forms.payload : null);
                    }
                }

                return confirmResult;
            case 2:
                return ((FieldRecord) obj).value;
            case 3:
                RecurrenceResponse response = (RecurrenceResponse) obj;

                // A null response or null result yields null. Otherwise every DTO field is copied,
                // and period and status are resolved from their raw values.
                if (response != null) {
                    RecurrenceDto dto = response.result;
                    if (dto != null) {

                        RecurrencePeriod.Companion.getClass();
                        RecurrencePeriod period = ((RecurrencePeriod.Resolver) null).resolve(dto.period);
                        InvoiceStatus.Companion.getClass();
                        InvoiceStatus invoiceStatus = ((InvoiceStatus.Resolver) null).resolve(dto.status);

                        return new RecurrenceModel(dto.id, dto.name, dto.amount, dto.currency, dto.network, dto.address, dto.orderId, dto.description, dto.url, period, dto.discount, dto.comment, dto.createdAt, invoiceStatus, dto.payer, dto.updatedAt, dto.nextPaymentAt, dto.lastPaymentAt, dto.callbackUrl);
                    }
                }

                return null;
            case 4:
                ((MutableFlagHolder) obj).flag = true;
                return Unit.INSTANCE;
            case 5:
                NavRouter cometChatUiContainer = (NavRouter) obj;

                U81 screenClass = Ye2.a.b(Screen.ConnectTelegram.class);

                // Builds a destination bound to the router for the ConnectTelegram screen class,
                // with false as the last argument.
                return new ConnectTelegramDestination(cometChatUiContainer, screenClass, false);
            case 6:
                NavRouter qrCodeRouter = (NavRouter) obj;

                U81 qrCodeScreenClass = Ye2.a.b(Screen.PaymentByLinkQrCode.class);

                return new PaymentByLinkQrCodeScreen(qrCodeRouter, qrCodeScreenClass, false);
            case 7:
                // Variants 7 and 10 ignore the value, but the cast still throws ClassCastException
                // for anything other than a Unit.
                Unit unitValue = (Unit) obj;

                return Unit.INSTANCE;
            case 8:
                ((MutableFlagHolder) obj).flag = true;
                return Unit.INSTANCE;
            case 9:
                ChartCanvas chartCanvas = (ChartCanvas) obj;
                float width = SizeValues.width(chartCanvas.getSize());
                float height = SizeValues.height(chartCanvas.getSize());

                // The box is 70% of the width, starts 15% in from the left and is centred
                // vertically. For a 1000x1500 canvas this gives left 150, box 700 and top 400.
                float left = 15.0f * width / 100.0f;
                float boxSize = 70.0f * width / 100.0f;
                float top = (height - boxSize) / 2;
                long size = SizeFactory.of(boxSize, boxSize);
                long cornerRadius = OffsetFactory.pack(chartCanvas.toPx(16.0f), chartCanvas.toPx(16.0f));

                // Fills the whole canvas black, then draws a transparent rounded box whose corner
                // radius is 16 converted to pixels.
                ChartCanvas.fillRect(chartCanvas, Color2.Black, 0L, 0L, 0.0f, 126);
                ChartCanvas.drawRoundRect(chartCanvas, Color2.Transparent, PointFactory.of(left, top), size, cornerRadius, null, 112);

                ChartPath chartPath = PathFactory.create();
                // The path is one corner mark in box-local coordinates. It starts at 15% of the
                // box size on the left edge, rises to the arc start, turns through a quarter arc
                // of the corner radius, and runs along the top edge to 15% of the box size.
                chartPath.moveTo(0.0f, boxSize * 0.15f);
                chartPath.lineTo(0.0f, FloatMath.y(cornerRadius));
                long arcCenter = PointFactory.of(FloatMath.x(cornerRadius), FloatMath.y(cornerRadius));
                float radius = FloatMath.x(cornerRadius);
                float rectLeft = IL1.e(arcCenter) - radius;
                float rectTop = IL1.f(arcCenter) - radius;
                float rectRight = IL1.e(arcCenter) + radius;
                float rectBottom = IL1.f(arcCenter) + radius;
                // The RectF is created once and then reused for later arcs on this path.
                if (chartPath.rect == null) {
                    chartPath.rect = new RectF();
                }
                chartPath.rect.set(rectLeft, rectTop, rectRight, rectBottom);
                RectF rectF = chartPath.rect;
                // Sweeps 90 degrees from -180, which traces the top-left corner. The false
                // argument continues the current contour instead of starting a new one.
                chartPath.path.arcTo(rectF, -180.0f, 90.0f, false);
                chartPath.lineTo(boxSize * 0.15f, 0.0f);
                // Draws the same corner mark rotated by 0, 90, 180 and 270 degrees.
                int lastAngle = Progressions.lastElement(0, 270, 90);
                if (lastAngle >= 0) {
                    int i = 0;
                    while (true) {
                        float degrees = (float) i;
                        long strokeColor = Color2.White;
                        float strokeWidth = chartCanvas.toPx(4);
                        StrokeStyle strokeStyle = new StrokeStyle(strokeWidth, 0.0f, 1, 0, 26);
                        CanvasContext canvasContext = chartCanvas.drawContext();
                        long previousSize = canvasContext.getSize();
                        // Each pass saves the canvas, rotates about the canvas centre, moves to
                        // the box origin and strokes the path. The box is centred on both axes, so
                        // each rotation places the mark on another corner. The restore in finally
                        // undoes the transform even if drawing throws.
                        canvasContext.getCanvas().save();
                        try {
                            DrawTransform transform = canvasContext.transform;
                            transform.rotate(SizeFactory.center(((CanvasContext) transform.context).getSize()), degrees);
                            transform.translate(left, top);
                            ChartCanvas.drawPath(chartCanvas, chartPath, strokeColor, 0.0f, strokeStyle, 52);
                        } finally {
                            CanvasScopes.restore(canvasContext, previousSize);
                        }
                        // lastAngle is 270, so the loop draws at 0, 90, 180 and 270 and then
                        // stops.
                        if (i == lastAngle) {
                            break;
                        }

                        i += 90;
                    }
                }

                return Unit.INSTANCE;
            case 10:
                Unit unitValue2 = (Unit) obj;

                return Unit.INSTANCE;
            case 11:
                ((MutableFlagHolder) obj).flag = true;
                return Unit.INSTANCE;
            case 12:
                WalletTransactionsResponse walletTransactionsResponse = (WalletTransactionsResponse) obj;

                TimestampedSource firstSource = null;
                // A null response, a null mapping or a null list yields null. Otherwise the result
                // is CollectionUtils2.firstOrNull of the mapped transactions.
                if (walletTransactionsResponse != null && (withLabels = WalletTransactionsMapper.map(walletTransactionsResponse)) != null) {
                    List list = withLabels.transactions;
                    if (list != null) {
                        firstSource = (TimestampedSource) CollectionUtils2.firstOrNull(list);
                    }
                }

                return firstSource;
            default:

                ErrorBody errorBody = (ErrorBody) obj;

                // A null error body gives null; otherwise the result is its message.
                if (errorBody != null) {
                    return errorBody.message;
                }
                return null;
        }
    }
}

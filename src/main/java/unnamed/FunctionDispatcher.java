/*
 * Single-argument function whose behaviour is chosen by id, from ids 0 to 15 plus a default:
 * mapping error models to requests, setting a flag, registering navigation destinations, building
 * transitions and screen holders, testing message status, negating an integer and extracting an
 * error message. The argument is cast to what the selected case expects, so a mismatched argument
 * throws ClassCastException.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Function1 {
  public final int id;

  public FunctionDispatcher(int id) {
    this.id = id;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // flag and result start as false and null and serve as the fallback values of the conditional
    // cases.
    boolean flag = false;
    List<String> list = null;
    Object result = null;
    switch (this.id) {
      case 0: {
        CodeErrorField codeErrorField = (CodeErrorField) obj;
        // A null error field maps to null instead of a request.
        return codeErrorField != null ? RequestMappers.toCodeRequest(codeErrorField) : result;
      }
      case 1: {
        CodeErrors codeErrors = (CodeErrors) obj;
        return codeErrors != null ? RequestMappers.toRequest(codeErrors) : result;
      }
      // Ids 2, 6, 10, 11 and 14 only set the holder's flag to true.
      case 2:
        ((MutableFlagHolder) obj).flag = true;
        return Unit.INSTANCE;
      case 3: {
        ScreenEntryPoint screenEntryPoint = (ScreenEntryPoint) obj;
        ValueNotifier valueNotifier = NavTransitions.defaultTransitions;
        Navigator navigator = Reflection.navigator;
        // Registers two destinations, Awards and AwardsTaskDetails, on the entry point's graph;
        // each uses the route resolved for its screen class and the same five transition functions
        // from the default transitions holder, with the content wrapped in a ComposableLambda.
        String resolve = ScreenNameResolver.resolve(navigator, Screen.Awards.class, screenEntryPoint, Screen.Awards.class);
        Function1 function1 = (Function1) valueNotifier.executorProvider;
        ScreenContentLambda awardsContent = new ScreenContentLambda(screenEntryPoint, 0);
        ComposableLambda composableLambda = new ComposableLambda(true, -1607821852, awardsContent);
        NavGraph navGraph = screenEntryPoint.graph;
        AnnotationOps.addDestination(navGraph, resolve, function1, (Function1) valueNotifier.applicationContext, (Function1) valueNotifier.lock, (Function1) valueNotifier.currentValue, (Function1) valueNotifier.listeners, composableLambda);
        String resolve2 = ScreenNameResolver.resolve(navigator, Screen.AwardsTaskDetails.class, screenEntryPoint, Screen.AwardsTaskDetails.class);
        TaskDetailsScreenContent taskDetailsContent = new TaskDetailsScreenContent(screenEntryPoint, 1);
        ComposableLambda composableLambda2 = new ComposableLambda(true, -1607821852, taskDetailsContent);
        Function1 function12 = (Function1) valueNotifier.applicationContext;
        Function1 function13 = (Function1) valueNotifier.lock;
        AnnotationOps.addDestination(navGraph, resolve2, (Function1) valueNotifier.executorProvider, function12, function13, (Function1) valueNotifier.currentValue, (Function1) valueNotifier.listeners, composableLambda2);
        return Unit.INSTANCE;
      }
      case 4: {
        TransitionScope transitionScope = (TransitionScope) obj;
        // Pairs a default enter transition with a default exit transition; the scope argument is
        // unused.
        return ContentTransforms.combine(TransitionFactory.createEnter(null, 0.0F, 3), TransitionFactory.createExit(null, 3));
      }
      case 5: {
        CodeErrors codeErrors2 = (CodeErrors) obj;
        return codeErrors2 != null ? RequestMappers.toRequest(codeErrors2) : result;
      }
      case 6:
        ((MutableFlagHolder) obj).flag = true;
        return Unit.INSTANCE;
      case 7: {
        NavRouter navRouter = (NavRouter) obj;
        // Builds a holder for the ConvertHistory screen around the given router.
        return new ConvertHistoryHolder(navRouter, Reflection.navigator.forClass(Screen.ConvertHistory.class), false);
      }
      case 8: {
        NavRouter navRouter2 = (NavRouter) obj;
        return new PayoutApiHolder(navRouter2, Reflection.navigator.forClass(Screen.PayoutApi.class), false);
      }
      case 9: {
        // Ids 9 and 12 accept Unit and do nothing.
        Unit unitValue = (Unit) obj;
        return Unit.INSTANCE;
      }
      case 10:
        ((MutableFlagHolder) obj).flag = true;
        return Unit.INSTANCE;
      case 11:
        ((MutableFlagHolder) obj).flag = true;
        return Unit.INSTANCE;
      case 12: {
        Unit unitValue2 = (Unit) obj;
        return Unit.INSTANCE;
      }
      case 13:
        // True only for a SENT status; any other status gives false.
        return ((TicketMessageUiModel) obj).status == MessageStatus.SENT ? true : flag;
      case 14:
        ((MutableFlagHolder) obj).flag = true;
        return Unit.INSTANCE;
      case 15:
        // Negates the integer, e.g. 5 gives -5; Integer.MIN_VALUE overflows and stays
        // Integer.MIN_VALUE.
        return -((Integer) obj).intValue();
      default: {
        // Returns the first error from the address, ip and password lists, taken in that order, or
        // the response message when none is found; a null response gives null, and a null errors
        // object leaves all three lists null.
        CreateErrorResponse createErrorResponse = (CreateErrorResponse) obj;
        if (createErrorResponse != null) {
          CreateErrorDto createErrorDto = createErrorResponse.errors;
          List addressErrors = createErrorDto != null ? createErrorDto.address : null;
          List ipErrors = createErrorDto != null ? createErrorDto.ip : null;
          if (createErrorDto != null) {
            list = createErrorDto.password;
            result = list;
          }
          String firstError = (String) CollectionUtils2.firstNonNull(CollectionUtils.flatten(ArrayUtils.asList(new List[]{addressErrors, ipErrors, list})));
          result = firstError == null ? createErrorResponse.message : firstError;
        }
        return result;
      }
    }
  }
}

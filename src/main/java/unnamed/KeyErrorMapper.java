/*
 * A Function1 whose kind, fixed at construction, selects one of seventeen branches applied to the
 * single argument. These map DTOs or responses to models, wrap a ScreenOwner in a screen state,
 * register navigation destinations on a ScreenContext's graph, set a flag on a WF1, test for null,
 * or do nothing. Most branches cast the argument to the type they expect, so each kind must only
 * be given matching inputs. The navigation branches share the ScreenRegistry.transitions
 * animations and return Unit.
 */
package unnamed;

import com.belvirel.corenavigation.Screen;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyErrorMapper implements Function1 {
	public final int kind;

	public KeyErrorMapper(int kind) {
		this.kind = kind;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object p) {
		switch (this.kind) {
			case 0:
				ResultHolder resultHolder = (ResultHolder) p;
				// A null holder gives null; otherwise the result is its toModel().
				return resultHolder != null ? resultHolder.toModel() : null;
			case 1:
				// Passes the argument through unchanged, apart from the cast to KeyRecord.
				return (KeyRecord) p;
			case 2:
				ScreenContext screenContext = (ScreenContext) p;
				ScreenActions screenActions = ScreenRegistry.transitions;
				Ze2 factory = Ye2.a;
				// Registers the Currencies destination on the context's nav graph, using the route
				// from ScreenNameResolver and the shared enter, exit, pop and size transitions.
				// The FY wraps a ScreenCallbackA that holds the context.
				Z20.f(screenContext.navGraph, ScreenNameResolver.routeFor(factory, Screen.Currencies.class, screenContext, Screen.Currencies.class), (Function1) screenActions.enter, (Function1) screenActions.exit, (Function1) screenActions.popEnter, (Function1) screenActions.popExit, (Function1) screenActions.sizeTransform, new FY(true, -1607821852, new ScreenCallbackA(screenContext, 0)));
				return Unit.INSTANCE;
			case 3:
				CancelRecurrentPaymentResponse cancelRecurrentPaymentResponse = (CancelRecurrentPaymentResponse) p;
				if (cancelRecurrentPaymentResponse != null) {
					// A null response or a null items list yields null rather than an empty list;
					// each ItemDto maps through ItemMapper in order.
					Iterable<ItemDto> items = cancelRecurrentPaymentResponse.items;
					if (items != null) {
						ArrayList arrayList = new ArrayList(XV.A(items, 10));
						for (ItemDto itemDto : items) {
							arrayList.add(ItemMapper.map(itemDto));
						}
						return arrayList;
					}
				}
				return null;
			case 4:
				xF1 node = (xF1) p;
				// Only BF1 nodes produce a value: its inner EF1 applies a to its own c. Any other
				// xF1 gives null.
				if (node instanceof BF1) {
					EF1 inner = ((BF1) node).f;
					return inner.a(inner.c);
				}
				return null;
			case 5:
				// Kinds 5 and 6 wrap the owner in a screen state keyed by Ye2.a.b of the matching
				// Screen class, with the flag false.
				return new BusinessScreenState((ScreenOwner) p, Ye2.a.b(Screen.Business.class), false);
			case 6:
				return new OverviewScreenState((ScreenOwner) p, Ye2.a.b(Screen.Overview.class), false);
			// Cases 7, 8 and 10 do the same thing: set b on the WF1 argument and return Unit.INSTANCE.
			case 7:
				((WF1) p).b = true;
				return Unit.INSTANCE;
			case 8:
				((WF1) p).b = true;
				return Unit.INSTANCE;
			case 9:
				ScreenContext screenContext2 = (ScreenContext) p;
				ScreenActions screenActions2 = ScreenRegistry.transitions;
				Ze2 factory2 = Ye2.a;
				Z20.f(screenContext2.navGraph, ScreenNameResolver.routeFor(factory2, Screen.MerchantBrandPreview.class, screenContext2, Screen.MerchantBrandPreview.class), (Function1) screenActions2.enter, (Function1) screenActions2.exit, (Function1) screenActions2.popEnter, (Function1) screenActions2.popExit, (Function1) screenActions2.sizeTransform, new FY(true, -1607821852, new ScreenCallbackB(screenContext2, 1)));
				return Unit.INSTANCE;
			case 10:
				((WF1) p).b = true;
				return Unit.INSTANCE;
			case 11:
				// Returns true only when the argument is null.
				return Boolean.valueOf(p == null);
			case 12:
				ScreenContext screenContext3 = (ScreenContext) p;
				ScreenActions screenActions3 = ScreenRegistry.transitions;
				Ze2 factory3 = Ye2.a;
				CF1 navGraph = screenContext3.navGraph;
				// Registers two destinations on the same graph, CoinSettings first and then
				// MerchantCurrencyParams, each with its own callback.
				Z20.f(navGraph, ScreenNameResolver.routeFor(factory3, Screen.CoinSettings.class, screenContext3, Screen.CoinSettings.class), (Function1) screenActions3.enter, (Function1) screenActions3.exit, (Function1) screenActions3.popEnter, (Function1) screenActions3.popExit, (Function1) screenActions3.sizeTransform, new FY(true, -1607821852, new ScreenCallbackC(screenContext3, 1)));
				Z20.f(navGraph, ScreenNameResolver.routeFor(factory3, Screen.MerchantCurrencyParams.class, screenContext3, Screen.MerchantCurrencyParams.class), (Function1) screenActions3.enter, (Function1) screenActions3.exit, (Function1) screenActions3.popEnter, (Function1) screenActions3.popExit, (Function1) screenActions3.sizeTransform, new FY(true, -1607821852, new ScreenCallbackD(screenContext3)));
				return Unit.INSTANCE;
			// Kinds 13 and 14 ignore the argument and return Unit.
			case 13:
				return Unit.INSTANCE;
			case 14:
				return Unit.INSTANCE;
			case 15:
				ProfileDto profileDto = (ProfileDto) p;
				// A null DTO passes through as null; otherwise it is mapped by ProfileMapper.
				return profileDto != null ? ProfileMapper.map(profileDto) : null;
			default:
				ListResponse listResponse = (ListResponse) p;
				if (listResponse != null) {
					Iterable<SectionDto> sections = listResponse.sections;
					if (sections != null) {
						// Sections without a title are dropped, rows without a label are dropped,
						// and a null rows list becomes lx0.a. For example, a section titled "Fees"
						// with rows labelled "Rate" and null becomes SectionModel("Fees",
						// [RowModel("Rate", value, details)]).
						ArrayList arrayList2 = new ArrayList();
						for (SectionDto sectionDto : sections) {
							SectionModel sectionModel = null;
							String title = sectionDto.title;
							if (title != null) {
								Iterable<RowDto> rows = sectionDto.rows;
								List dest = null;
								if (rows != null) {
									dest = new ArrayList();
									for (RowDto rowDto : rows) {
										String label = rowDto.label;
										RowModel row = label != null ? new RowModel(label, rowDto.value, rowDto.details) : null;
										if (row != null) {
											dest.add(row);
										}
									}
								}
								if (dest == null) {
									dest = lx0.a;
								}
								sectionModel = new SectionModel(title, dest);
							}
							if (sectionModel != null) {
								arrayList2.add(sectionModel);
							}
						}
						return arrayList2;
					}
				}
				return null;
		}
	}
}

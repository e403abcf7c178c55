/*
 * Runs one of three tasks chosen by kind, with its inputs passed as three untyped objects whose
 * types depend on that kind. Kind 0 initializes measurement for a context with a consent bundle,
 * then binds a measurement manager loaded from a Dynamite module. Kind 1 refreshes an ARdata
 * period queue from an item source. Any other kind dispatches event 1017 with a format and
 * decoder-reuse info. The constructor stores its arguments as first, second and third, so callers
 * must order them the way the chosen branch casts them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.AbstractCollection;
import java.util.Objects;

public final class ModuleRunnable implements Runnable {
	public final     int    kind;
	public final Object first;
	public final Object second;
	public final Object third;

	@Override
	public final void run ( ) {
		switch (this.kind) {
			// Kind 0 reads second as the Context and third as the name; first is not read.
			case 0: {
				Context context = (Context) this.second;
				String name = (String) this.third;
				MeasurementCore.initialize(context);
				Bundle bundle = new Bundle();
				BooleanFlag flag = MeasurementCore.measurementEnabledFlag;
				bundle.putBoolean("measurementEnabled", ((Boolean) zzay.zzc().a(flag)).booleanValue());
				flag = MeasurementCore.deniedStorageFlag;
				// When the denied-storage flag is on, both ad and analytics storage are marked
				// denied in the bundle passed to the client.
				if (((Boolean) zzay.zzc().a(flag)).booleanValue()) {
					bundle.putString("ad_storage", "denied");
					bundle.putString("analytics_storage", "denied");
				}
				MeasurementSdk sdk = MeasurementClient.getInstance(context, "FA-Ads", "am", name, bundle).sdk;
				try {
					MeasurementManager manager;
					// Failures while loading the module or binding the manager are wrapped in RemoteCallException.
					try {
						DynamiteModule dynamiteModule;
						try {
							dynamiteModule = DynamiteModule.c(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
						} catch (Exception e) {
							throw new RemoteCallException(e);
						}
						IBinder iBinder = dynamiteModule.b("com.google.android.gms.ads.measurement.DynamiteMeasurementManager");
						// With no binder, manager stays null. The NullPointerException from
						// calling initialize on it is caught and logged together with the other
						// failures below.
						if (iBinder == null) {
							manager = null;
						} else {
							IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
							// A binder in the same process yields its local interface directly;
							// otherwise calls go through a MeasurementManagerProxy over the
							// binder.
							manager = localInterface instanceof MeasurementManager
									? (MeasurementManager) localInterface
									: new MeasurementManagerProxy(iBinder);
						}
					} catch (Exception e) {
						throw new RemoteCallException(e);
					}
					manager.initialize(new ObjectWrapper<>(context), new MeasurementEventProxy(sdk));
				} catch (RemoteException | RemoteCallException | NullPointerException exception) {
					// Every failure in this branch is only logged, and run returns normally.
					LogUtil.zzl("#007 Could not call remote method.", exception);
				}

				break;
			}
			// Kind 1 reads first as the ServiceHolder, second as the item source and third as the
			// reading item.
			case 1: {
				ServiceHolder serviceHolder = (ServiceHolder) this.first;
				ItemSource itemSource = (ItemSource) this.second;
				Item item = (Item) this.third;
				ARdata data = (ARdata) serviceHolder.service;
				AbstractCollection items = itemSource.getItems();
				PeriodQueue queue = data.periodQueue;
				PlayerHandle player = data.player;
				Objects.requireNonNull(player);
				Objects.requireNonNull(queue);
				queue.items = ItemLists.copyOf(items);
				// With an empty list, playingItem and readingItem keep their earlier values and
				// item is not checked for null. A non-empty list must be an ItemArrayList, or the
				// cast below fails.
				if (!items.isEmpty()) {
					queue.playingItem = (Item) ((ItemArrayList) items).get(0);
					Objects.requireNonNull(item);
					queue.readingItem = item;
				}
				// currentItem is looked up only when it is unset, so an existing current item is
				// kept across a list change.
				if (queue.currentItem == null) {
					queue.currentItem = PeriodQueue.findCurrentItem(player, queue.items, queue.playingItem, queue.period);
				}
				queue.update(player.zzn());

				break;
			}
			default: {
				// Any kind other than 0 or 1 reads first as the RequestHolder, second as the
				// Format and third as the DecoderReuseInfo.
				RequestHolder requestHolder = (RequestHolder) this.first;
				Format format = (Format) this.second;
				DecoderReuseInfo reuseInfo = (DecoderReuseInfo) this.third;
				Objects.requireNonNull(requestHolder);
				ARserviceHolder arserviceHolder = (ARserviceHolder) requestHolder.owner;
				ARservice arservice = arserviceHolder.service;
				Objects.requireNonNull(arservice);
				ARdata base = arserviceHolder.service.base;
				EventStamp stamp = base.createEventStamp();
				// The same stamp goes both to dispatch and to the EventTask.
				base.dispatch(stamp, 1017, new EventTask(stamp, format, reuseInfo, 3));

				break;
			}
		}
	}

	public ModuleRunnable(final Object object, final Object object2, final Object object3,
						  final int n) {
		this.kind = n;
		this.first = object;
		this.second = object2;
		this.third = object3;
	}
}

/*
 * Immutable AutoValue value types that describe one event: a payload of typed byte items and a
 * details record that nests client, device, network and experiment data, plus action results built
 * from session, timing, entry, node and group records. The only behavior is withEventDetails,
 * which returns a copy of the model rebuilt with a new timestamp, foreground flag and optional
 * text on its details. It casts to EventModelImpl and its builders, so it works only on instances
 * of that implementation.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.nio.charset.Charset;

@AutoValue
public abstract class EventModel {
	/**
	 * Shared UTF-8 charset constant.
	 */
	public static final Charset utf8 = Charset.forName("UTF-8");
	public abstract String eventName();

	public abstract String eventType();

	public abstract String source();

	public abstract String category();

	public abstract EventPayload payload();

	public abstract int value();

	public abstract String label();

	public abstract EventDetails details();

	/**
	 * Copies this model through a builder seeded from it, and replaces details only when the model
	 * has details. For example, withEventDetails(1000L, true, null) yields a copy whose details
	 * carry timestamp 1000 and the foreground flag set, with no new text wrapper.
	 */
	public final EventModel withEventDetails(long timestamp, boolean foreground, String text) {
		EventModelImpl model = (EventModelImpl) this;
		EventModelImpl.Builder builder = new EventModelImpl.Builder(model);
		EventDetails details = model.details;
		// When details are null, the copy is returned with details left null and the arguments are
		// ignored.
		if (details != null) {
			EventDetails.EventDetailsBuilder detailsBuilder = details.toBuilder();
			Long boxedTimestamp = timestamp;
			((EventDetailsImpl.Builder) detailsBuilder).timestamp = boxedTimestamp;
			detailsBuilder.setForeground(foreground);
			// Text is optional; a null text keeps whatever wrapper the details builder already
			// has.
			if (text != null) {
				StringWrapper wrapper = new StringWrapper(text);
				EventDetailsImpl.Builder implBuilder = (EventDetailsImpl.Builder) detailsBuilder;
				implBuilder.wrapper = wrapper;
				implBuilder.build();
			}
			// The rebuilt details replace the old ones only on the copy's builder; this model is
			// not changed.
			builder.details = detailsBuilder.build();
		}

		return builder.build();
	}

	@AutoValue.Builder
	public abstract static class EventBuilder {
	}

	/**
	 * Value type for session data: counters, times, a name and an id.
	 */
	@AutoValue
	public abstract static class SessionInfo {
		public abstract int priority();

		public abstract int retries();

		public abstract String name();

		public abstract long timestamp();

		public abstract int attempts();

		public abstract long startTime();

		public abstract long duration();

		public abstract String sessionId();

		@AutoValue.Builder
		public abstract static class SessionInfoBuilder {
		}
	}

	/**
	 * Identifies an event source by id and name; action results hold lists of these.
	 */
	@AutoValue
	public abstract static class EventSource {
		public abstract String sourceId();

		public abstract String sourceName();
	}

	/**
	 * Payload of an event: a fixed list of data items plus a type string.
	 */
	@AutoValue
	public abstract static class EventPayload {
		public abstract FixedList<PayloadData> items();

		public abstract String type();

		/**
		 * One payload item: raw bytes tagged with a MIME type.
		 */
		@AutoValue
		public abstract static class PayloadData {
			public abstract byte[] bytes();

			public abstract String mimeType();

			@AutoValue.Builder
			public abstract static class PayloadDataBuilder {
			}
		}
	}

	/**
	 * Details attached to an event; withEventDetails rebuilds it through toBuilder to change the
	 * timestamp, foreground flag and text.
	 */
	@AutoValue
	public abstract static class EventDetails {
		public abstract ClientInfo clientInfo();

		public abstract DeviceInfo deviceInfo();

		/**
		 * Boxed Long, which the builder sets from the primitive timestamp in withEventDetails.
		 */
		public abstract Long timestamp();

		public abstract FixedList<ActionInfo> actions();

		public abstract String appVersion();

		public abstract int flags();

		public abstract String locale();

		public abstract NetworkInfo network();

		public abstract long sessionTime();

		public abstract ExperimentInfo experiments();

		public abstract boolean isForeground();

		/**
		 * Returns a builder seeded from these details; withEventDetails starts from it.
		 */
		public abstract EventDetails.EventDetailsBuilder toBuilder();

		/**
		 * One recorded action, with its result, metrics, label, duration and name.
		 */
		@AutoValue
		public abstract static class ActionInfo {
			public abstract ActionResult result();

			public abstract ActionMetrics metrics();

			public abstract ActionLabel label();

			public abstract long duration();

			public abstract String actionName();

			@AutoValue.Builder
			public abstract static class ActionInfoBuilder {
			}

			@AutoValue
			public abstract static class ActionLabel {
				public abstract String text();
			}

			/**
			 * Result of an action: a success flag, a result code, two lists of event sources and
			 * nested details.
			 */
			@AutoValue
			public abstract static class ActionResult {
				public abstract Boolean success();

				public abstract FixedList<EventModel.EventSource> sources();

				public abstract ActionResult.ActionResultDetails details();

				public abstract FixedList<EventModel.EventSource> fallbackSources();

				public abstract int code();

				public abstract ActionResult.ActionResultBuilder toBuilder();

				@AutoValue.Builder
				public abstract static class ActionResultBuilder {
				}

				/**
				 * Groups the session, timing, entry list, root node and groups that describe an
				 * action result.
				 */
				@AutoValue
				public abstract static class ActionResultDetails {
					public abstract SessionInfo session();

					public abstract FixedList<ActionEntry> entries();

					public abstract ActionNode root();

					public abstract ActionTiming timing();

					public abstract FixedList<ActionGroup> groups();

					@AutoValue
					public abstract static class ActionEntry {
						public abstract long startTime();

						public abstract String name();

						public abstract long endTime();

						public abstract String status();

						@AutoValue.Builder
						public abstract static class ActionEntryBuilder {
						}
					}

					@AutoValue
					public abstract static class ActionTiming {
						public abstract long timestamp();

						public abstract String unit();

						public abstract String label();

						@AutoValue.Builder
						public abstract static class ActionTimingBuilder {
						}
					}

					/**
					 * Nodes link to their parent through parent(), so the records form a tree
					 * walked upward from any node; children are group items.
					 */
					@AutoValue
					public abstract static class ActionNode {
						public abstract ActionNode parent();

						public abstract FixedList<ActionGroup.ActionGroupItem> children();

						public abstract int depth();

						public abstract String nodeId();

						public abstract String nodeName();

						@AutoValue.Builder
						public abstract static class ActionNodeBuilder {
						}
					}

					/**
					 * A named group of items with a separate size value.
					 */
					@AutoValue
					public abstract static class ActionGroup {
						public abstract FixedList<ActionGroupItem> items();

						public abstract int size();

						public abstract String groupName();

						@AutoValue.Builder
						public abstract static class ActionGroupBuilder {
						}

						@AutoValue
						public abstract static class ActionGroupItem {
							public abstract String itemName();

							public abstract int index();

							public abstract long startTime();

							public abstract long endTime();

							public abstract String itemType();

							@AutoValue.Builder
							public abstract static class ActionGroupItemBuilder {
							}
						}
					}
				}
			}

			/**
			 * Numeric measures of an action; score is a boxed Double.
			 */
			@AutoValue
			public abstract static class ActionMetrics {
				public abstract Double score();

				public abstract int errors();

				public abstract long latency();

				public abstract int count();

				public abstract long total();

				public abstract boolean isSuccess();

				@AutoValue.Builder
				public abstract static class ActionMetricsBuilder {
				}
			}
		}

		/**
		 * Client application and operating system identity, plus a callback hook.
		 */
		@AutoValue
		public abstract static class ClientInfo {
			public abstract String packageName();

			public abstract String osVersion();

			public abstract String deviceModel();

			public abstract String versionName();

			public abstract String versionCode();

			public abstract EventModel.EventDetails.ClientInfo.ClientInfoCallback hook();

			public abstract String osName();

			@AutoValue
			public abstract static class ClientInfoCallback {
				public abstract void invoke();
			}
		}

		/**
		 * Device hardware, battery, storage and uptime values.
		 */
		@AutoValue
		public abstract static class DeviceInfo {
			public abstract int cpuCount();

			public abstract int batteryLevel();

			public abstract long totalStorage();

			public abstract String manufacturer();

			public abstract String architecture();

			public abstract String brand();

			public abstract long uptime();

			public abstract int memoryMb();

			public abstract boolean isCharging();

			@AutoValue.Builder
			public abstract static class DeviceInfoBuilder {
			}
		}

		/**
		 * Connectivity data: carrier, network type code, address and connection state.
		 */
		@AutoValue
		public abstract static class NetworkInfo {
			public abstract String carrier();

			public abstract int networkType();

			public abstract String ipAddress();

			public abstract boolean isConnected();

			@AutoValue.Builder
			public abstract static class NetworkInfoBuilder {
			}
		}

		@AutoValue
		public abstract static class ExperimentInfo {
			public abstract String experimentId();
		}

		/**
		 * Builder used by withEventDetails; setForeground returns the builder so calls can be
		 * chained.
		 */
		@AutoValue.Builder
		public abstract static class EventDetailsBuilder {
			public abstract EventDetails build();

			public abstract EventDetails.EventDetailsBuilder setForeground(boolean foreground);
		}
	}
}

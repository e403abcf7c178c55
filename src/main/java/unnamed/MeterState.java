/*
 * Per-key meter state, indexed by an integer per update. It holds two flag bit sets, a map from
 * index to its latest timestamp, and a map from index to a list of sequence timestamps, both
 * stored after integer division by 1000. `applyUpdate` changes this state one update at a time,
 * and `toProto` turns it into a MeterStateProto message tagged with a caller-supplied id. The
 * second constructor rebuilds state from stored maps and marks it unordered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MeterState {
  public final MeterOwner owner;
  public String key;
  public boolean ordered;
  public BitSet primaryFlags;
  public BitSet secondaryFlags;
  public Map timestamps;
  public SequenceMap sequences;
  public MeterSummary summary;

  public MeterState(MeterOwner meterOwner, String key) {
    this.owner = meterOwner;
    this.key = key;
    // A freshly created state is marked ordered; restored state is not.
    this.ordered = true;
    this.primaryFlags = new BitSet();
    this.secondaryFlags = new BitSet();
    this.timestamps = new SequenceMap();
    this.sequences = new SequenceMap();
  }

  public MeterState(MeterOwner meterOwner, String key, MeterSummary summary, BitSet primaryFlags,
      BitSet secondaryFlags, Map timestamps, Map sequences) {
    this.owner = meterOwner;
    this.key = key;
    this.primaryFlags = primaryFlags;
    this.secondaryFlags = secondaryFlags;
    this.timestamps = timestamps;
    this.sequences = new SequenceMap();
    // Stored sequences hold one value per index, so each becomes a one-element list that later
    // updates can extend.
    for (Integer num : (Set<Integer>) sequences.keySet()) {
      ArrayList arrayList = new ArrayList();
      arrayList.add((Long) sequences.get(num));
      this.sequences.put(num, arrayList);
    }
    this.ordered = false;
    this.summary = summary;
  }

  public final MeterStateProto toProto(int meterId) {
    ArrayList timestampEntries;
    MessageBuilder stateBuilder = MeterStateProto.newBuilder();
    // This check precedes every setter: once `build()` has marked the builder built, its instance
    // is copied first, so messages already built are not changed by later sets.
    if (stateBuilder.isBuilt) {
      stateBuilder.copyOnWrite();
      stateBuilder.isBuilt = false;
    }
    MeterStateProto.setId((MeterStateProto) stateBuilder.instance, meterId);
    boolean isOrdered = this.ordered;
    if (stateBuilder.isBuilt) {
      stateBuilder.copyOnWrite();
      stateBuilder.isBuilt = false;
    }
    MeterStateProto.setOrdered((MeterStateProto) stateBuilder.instance, isOrdered);
    MeterSummary meterSummary = this.summary;
    // The previous summary is set only when one exists; otherwise that field stays unset.
    if (meterSummary != null) {
      if (stateBuilder.isBuilt) {
        stateBuilder.copyOnWrite();
        stateBuilder.isBuilt = false;
      }
      MeterStateProto.setPreviousSummary((MeterStateProto) stateBuilder.instance, meterSummary);
    }
    MessageBuilder summaryBuilder = MeterSummary.newBuilder();
    List primaryList = BitSets.toList(this.primaryFlags);
    if (summaryBuilder.isBuilt) {
      summaryBuilder.copyOnWrite();
      summaryBuilder.isBuilt = false;
    }
    MeterSummary.setPrimaryFlags((MeterSummary) summaryBuilder.instance, primaryList);
    List secondaryList = BitSets.toList(this.secondaryFlags);
    if (summaryBuilder.isBuilt) {
      summaryBuilder.copyOnWrite();
      summaryBuilder.isBuilt = false;
    }
    MeterSummary.setSecondaryFlags((MeterSummary) summaryBuilder.instance, secondaryList);
    Map map = this.timestamps;
    // A null timestamp map leaves the timestamps field unset, unlike sequences, which get an empty
    // list.
    if (map == null) {
      timestampEntries = null;
    } else {
      ArrayList entries = new ArrayList(map.size());
      for (Integer num : (Set<Integer>) this.timestamps.keySet()) {
        Long l = (Long) this.timestamps.get(num.intValue());
        // Indexes mapped to null are skipped, so the entry list can be shorter than the map.
        if (l != null) {
          MessageBuilder entryBuilder = TimestampEntry.newBuilder();
          int intValue = num.intValue();
          if (entryBuilder.isBuilt) {
            entryBuilder.copyOnWrite();
            entryBuilder.isBuilt = false;
          }
          TimestampEntry.setIndex((TimestampEntry) entryBuilder.instance, intValue);
          long longValue = l.longValue();
          if (entryBuilder.isBuilt) {
            entryBuilder.copyOnWrite();
            entryBuilder.isBuilt = false;
          }
          TimestampEntry.setTimestamp((TimestampEntry) entryBuilder.instance, longValue);
          entries.add((TimestampEntry) entryBuilder.build());
        }
      }
      timestampEntries = entries;
    }
    if (timestampEntries != null) {
      if (summaryBuilder.isBuilt) {
        summaryBuilder.copyOnWrite();
        summaryBuilder.isBuilt = false;
      }
      MeterSummary.setTimestamps((MeterSummary) summaryBuilder.instance, timestampEntries);
    }
    SequenceMap sequenceMap = this.sequences;
    List sequenceEntries;
    // A null sequence map still sets the field, using an empty list.
    if (sequenceMap == null) {
      sequenceEntries = Collections.emptyList();
    } else {
      ArrayList entries = new ArrayList(sequenceMap.count);
      for (Integer num2 : (Iterable<Integer>) (Iterable) this.sequences.keySet()) {
        MessageBuilder sequenceBuilder = SequenceEntry.newBuilder();
        int intValue2 = num2.intValue();
        if (sequenceBuilder.isBuilt) {
          sequenceBuilder.copyOnWrite();
          sequenceBuilder.isBuilt = false;
        }
        SequenceEntry.setIndex((SequenceEntry) sequenceBuilder.instance, intValue2);
        List list = (List) this.sequences.getOrDefault(num2, null);
        if (list != null) {
          // Sorting happens in place, so this state's own lists stay sorted after serialising.
          Collections.sort(list);
          if (sequenceBuilder.isBuilt) {
            sequenceBuilder.copyOnWrite();
            sequenceBuilder.isBuilt = false;
          }
          SequenceEntry.setTimestamps((SequenceEntry) sequenceBuilder.instance, list);
        }
        // An index whose list is missing still yields an entry carrying only its index.
        entries.add((SequenceEntry) sequenceBuilder.build());
      }
      sequenceEntries = entries;
    }
    if (summaryBuilder.isBuilt) {
      summaryBuilder.copyOnWrite();
      summaryBuilder.isBuilt = false;
    }
    MeterSummary.setSequences((MeterSummary) summaryBuilder.instance, sequenceEntries);
    if (stateBuilder.isBuilt) {
      stateBuilder.copyOnWrite();
      stateBuilder.isBuilt = false;
    }
    // The inner summary is built last, after all its fields are set, and then nested into the
    // outer message.
    MeterStateProto.setSummary((MeterStateProto) stateBuilder.instance, (MeterSummary) summaryBuilder.build());
    return (MeterStateProto) stateBuilder.build();
  }

  public final void applyUpdate(MeterUpdate meterUpdate) {
    int index = meterUpdate.getIndex();
    Boolean bool = meterUpdate.secondaryFlag;
    // Flags change only when the update carries a value, so a null flag leaves the bit as it was;
    // an explicit false clears it.
    if (bool != null) {
      this.secondaryFlags.set(index, bool.booleanValue());
    }
    Boolean bool2 = meterUpdate.primaryFlag;
    if (bool2 != null) {
      this.primaryFlags.set(index, bool2.booleanValue());
    }
    if (meterUpdate.timestamp != null) {
      Long l = (Long) this.timestamps.get(Integer.valueOf(index));
      long longValue = meterUpdate.timestamp.longValue() / 1000;
      // Only a strictly larger value replaces the stored one. With 5 stored, an update of 5999
      // gives 5 and changes nothing, while 6000 gives 6 and replaces it.
      if (l == null || longValue > l.longValue()) {
        this.timestamps.put(Integer.valueOf(index), Long.valueOf(longValue));
      }
    }
    if (meterUpdate.sequenceTimestamp != null) {
      List list = (List) this.sequences.getOrDefault(Integer.valueOf(index), null);
      // The list is created on first use so that later updates for the same index append to it.
      if (list == null) {
        list = new ArrayList();
        this.sequences.put(Integer.valueOf(index), list);
      }
      // A full reset always empties the list before the new value is added.
      if (meterUpdate.isReset()) {
        list.clear();
      }
      Tracer.ensureLoaded();
      Config config = this.owner.runtime.config;
      String str = this.key;
      ApiClient apiClient = ApiInstances.SEQUENCE_DEDUP;
      // A partial reset empties the list only when the SEQUENCE_DEDUP client is enabled for this
      // key.
      if (config.isEnabled(str, apiClient) && meterUpdate.isPartialReset()) {
        list.clear();
      }
      Tracer.ensureLoaded();
      if (this.owner.runtime.config.isEnabled(this.key, apiClient)) {
        Long seconds = Long.valueOf(meterUpdate.sequenceTimestamp.longValue() / 1000);
        // With dedup enabled, values that collapse to the same quotient are kept once: 3000 and
        // then 3500 both give 3, so the second is dropped. With dedup off, both are appended.
        if (!list.contains(seconds)) {
          list.add(seconds);
          return;
        }
      } else {
        list.add(Long.valueOf(meterUpdate.sequenceTimestamp.longValue() / 1000));
      }
    }
  }
}

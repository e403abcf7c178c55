/*
 * General-purpose holder of two untyped slots, `state` and `target`, reused by several unrelated
 * interfaces. Each method casts the slots to the types it needs, so an instance must be built with
 * the pair matching the method later called; a mismatch fails with ClassCastException. The
 * extractor constructor prepares a 4-byte bit scratch for `consume`, the layer-manager constructor
 * prepares a slot cache for `getOrCreateSlot`, and the two-argument constructor serves the rest.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class MultiHolder implements
        Continuation,
        SectionReader,
        ComponentProvider,
        UhComponentProvider,
        ThrowingFunction,
        ValueConsumer {
    public Object state;
    public Object target;

    public MultiHolder() {
    }

    public MultiHolder(Object state, Object target) {
        this.state = state;
        this.target = target;
    }

    public MultiHolder(PacketExtractor extractor) {
        this.target = extractor;
        // Four bytes hold exactly one table entry, which `consume` refills and reads bit by bit.
        this.state = new ParsableBitArray(new byte[4], 4);
    }

    public MultiHolder(PartLayerManager manager) {
        this.state = new SparseArray();
        this.target = manager;
    }

    @Override
    public final void init(TimeAdjuster timeAdjuster, ExtractorSink sink, TrackIds trackIds) {
    }

    @Override
    public final void consume(ParsableByteArray data) {
        // Data is ignored unless the first byte is 0 and the top bit of the next byte is set.
        if (data.readUnsignedByte() == 0) {
            if ((data.readUnsignedByte() & 128) != 0) {
                data.skipBytes(6);
                // The rest of the data is split into 4-byte entries, and trailing bytes are
                // dropped. For example, 14 remaining bytes give 3 entries, and 2 bytes are left
                // unread.
                int count = (data.limit - data.position) / 4;

                for (int i = 0; i < count; ++i) {
                    data.readBytes((ParsableBitArray) this.state, 4);
                    // Each entry is a 16-bit id, 3 skipped bits and a 13-bit field. An id of 0
                    // skips the field, so it always consumes 32 bits.
                    int entryId = ((ParsableBitArray) this.state).readBits(16);
                    ((ParsableBitArray) this.state).skipBits(3);
                    if (entryId == 0) {
                        ((ParsableBitArray) this.state).skipBits(13);
                    } else {
                        int readerId = ((ParsableBitArray) this.state).readBits(13);
                        // A reader is registered under the 13-bit key only if none exists, so
                        // repeated tables neither replace readers nor inflate `readerCount`.
                        if (((PacketExtractor) this.target).readers.get(readerId) == null) {
                            PacketExtractor extractor = (PacketExtractor) this.target;
                            extractor.readers.put(readerId, new PacketReader(new PesPayloadReader(extractor, readerId)));
                            ((PacketExtractor) this.target).readerCount = ((PacketExtractor) this.target).readerCount + 1;
                        }
                    }
                }

                ((PacketExtractor) this.target).readers.remove(0);
            }
        }
    }

    @Override
    public final Component getComponent() {
        ComponentConfig config = (ComponentConfig) this.state;
        ComponentProvider provider = (ComponentProvider) this.target;
        // The config supplies the base and both options and also acts as the callback's source;
        // the nested component comes from the provider.
        return new ComponentImpl(config.base, provider.getComponent(), config.primaryOption, config.secondaryOption, config, new ComponentCallback(config));
    }

    @Override
    public final UhComponent getUhComponent() {
        UhComponentConfig config = (UhComponentConfig) this.state;
        UhComponentProvider provider = (UhComponentProvider) this.target;
        return new UhComponentImpl(config.base, provider.getUhComponent(), config.primaryOption, config.secondaryOption, config, new TaggedCallback(config, 7));
    }

    public final BeautyEffectManager getOrCreateSlot(int slotId) {
        // Slots are cached per id, so each id gets one manager for the life of this holder.
        BeautyEffectManager slot = (BeautyEffectManager) ((SparseArray) this.state).get(slotId);
        if (slot == null) {
            slot = new BeautyEffectManager((PartLayerManager) this.target, slotId);
            ((SparseArray) this.state).put(slotId, slot);
            PlistParser parser = new PlistParser();
            BaseParseResult plist = parser.parse(null);
            if (plist != null) {
                PlistData current = (PlistData) plist.entries.get(0);
                PlistData previous = slot.plistData;
                // The first parsed entry replaces the slot's data, and the update describes the
                // change from the old data to the new.
                slot.plistData = current;
                current.setLevelId(slot.levelId);
                DecorationUpdate update =
                        new DecorationUpdate
                                .DecorationUpdateBuilder()
                                .previous(previous)
                                .current(current)
                                .build();
                slot.listener.applyUpdates(update, false);

                for (FaceLiftConfig.FaceLiftPart part : FaceLiftConfig.FaceLiftPart.values()) {
                    // SMOOTH and WHITEN are skipped. Every other part takes its stored value
                    // divided by 100, so 50 becomes an alpha of 0.5.
                    if (part != FaceLiftConfig.FaceLiftPart.SMOOTH && part != FaceLiftConfig.FaceLiftPart.WHITEN) {
                        float alpha = FaceLiftConfig.Holder.INSTANCE.getValue(part) / 100.0F;
                        slot.setFaceLiftAlpha(part.getARFaceLiftPart(), alpha);
                    }
                }
            }
        }

        return slot;
    }

    @Override
    public final Object then(Task task) {
        RequestSender sender = (RequestSender) this.state;
        Bundle request = (Bundle) this.target;
        Objects.requireNonNull(sender);
        // The stored request is sent only when the task succeeded and its result bundle contains
        // "google.messenger"; otherwise the original task, successful or failed, is returned
        // unchanged.
        if (task.isSuccessful()) {
            boolean hasMessenger = false;
            Bundle result = (Bundle) task.getResult();
            if (result != null) {
                if (result.containsKey("google.messenger")) {
                    hasMessenger = true;
                }

                if (hasMessenger) {
                    // The executor `Runnable::run` runs the forwarding continuation on whichever
                    // thread completes the send.
                    return sender.send(request).onSuccessTask(Runnable::run, TaskContinuations.FORWARD);
                }
            }
        }

        return task;
    }

    @Override
    public final void accept(Object value) {
        UpdateSource source = (UpdateSource) this.state;
        UpdateData data = (UpdateData) this.target;
        ((UpdateListener) value).onUpdate(source, data);
    }

    @Override
    public final Object process(Object db) {
        // Only `target`, holding the SQL text, is used here. The result is always null, so callers
        // learn about failures only through exceptions.
        String statement = (String) this.target;
        SqlStatements.execute((SQLiteDatabase) db, statement);
        return null;
    }
}

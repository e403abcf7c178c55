/*
 * Runs one of several deferred actions chosen by type, casting target and argument to the types
 * that case expects. Type 0 does nothing and type 1 only takes the Counter's monitor; 2
 * initializes a ContextInitializer with a Context; 3 stores a Bitmap as PNG image data on a
 * holder's response; 4 queues a resource load on the loader's executor; any other type dispatches
 * the string argument as an event. If type and the passed objects do not match, run throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class DispatchRunnable2 implements Runnable {
    public final Object argument;
    public final Object target;
    public final int type;

    public DispatchRunnable2(Object target, Object argument, int type) {
        super();
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same as the other constructor, but with the argument first and the target typed as Counter.
     */
    public DispatchRunnable2(Object argument, Counter target, int type) {
        super();
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                break;
            case 1:
                synchronized ((Counter) this.target) {
                    break;
                }
            case 2:
                ((ContextInitializer) this.target).initialize((Context) this.argument);
                return;
            case 3: {
                ComponentHolder componentHolder = (ComponentHolder) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                ByteDataBase empty = ByteData.EMPTY;
                ByteDataOutput output = new ByteDataOutput();
                // PNG is lossless, so Bitmap.compress ignores the quality value 0; the bytes
                // collected in output become the image data.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
                // The shared component is read and updated only while holding
                // componentHolder.lock.
                synchronized (componentHolder.lock) {
                    BaseComponent component = componentHolder.component;
                    BaseComponent builder = ImageMessage.newBuilder();
                    ByteData data = output.toByteData();
                    // Before each setter, a builder flagged isBuilt calls copyOnWrite and clears
                    // the flag; the same step guards the component before setImage.
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ImageMessage.setData((ImageMessage) builder.instance, data);
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ImageMessage.markEncoded((ImageMessage) builder.instance);
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    ImageMessage.markLossless((ImageMessage) builder.instance);
                    ImageMessage image = (ImageMessage) builder.build();
                    if (component.isBuilt) {
                        component.copyOnWrite();
                        component.isBuilt = false;
                    }
                    ResponseMessage.setImage((ResponseMessage) component.instance, image);
                }
                return;
            }
            case 4: {
                ResourceLoader loader = (ResourceLoader) this.target;
                ResourceSource source = (ResourceSource) this.argument;
                // The load is not done here; it is wrapped in a ResourceLoadTask and queued on the
                // loader's executor.
                loader.executor.execute(new ResourceLoadTask(loader, source, 0));
                return;
            }
            default: {
                ServiceWrapper wrapper = (ServiceWrapper) this.target;
                String message = (String) this.argument;
                ServiceHolder holder = wrapper.holder;
                int apiLevel = PlatformInfo.apiLevel;
                EventDispatcher dispatcher = ((ServiceComponent) holder).delegate.eventDispatcher;
                EventInfo eventInfo = dispatcher.createEventInfo();
                dispatcher.dispatch(eventInfo, 1012, new StringEvent(eventInfo, message));
                return;
            }
        }

    }
}

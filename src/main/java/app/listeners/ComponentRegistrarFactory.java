/*
 * Component factory that creates one Firebase component chosen by factoryId. Ids 0 and 5 to 8
 * build a fresh registrar and use the factory of the first component it lists. Ids 1 to 3 return
 * executors held in lazy static fields of ExecutorsRegistrar, id 4 returns the UI executor
 * singleton, and any other id uses the user-agent publisher's component factory.
 */
package app.listeners;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class ComponentRegistrarFactory
        implements ComponentFactory {

    // Selects which component this factory creates.
    public final int factoryId;

    public ComponentRegistrarFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Ids 1 to 4 ignore componentContainer; every other id passes it to a registrar's component
        // factory.
        switch (this.factoryId) {
            default: {
                // Any id outside 0 to 8, for example 9 or -1, lands here.
                return DefaultUserAgentPublisher.component().getFactory().create(componentContainer);
            }
            case 8: {
                // Only the first entry of getComponents is used, so which component is created
                // depends on the order in which the registrar lists them.
                return new FirebasePerfRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            }
            case 7: {
                return new FirebaseMessagingRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            }
            case 6: {
                return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            }
            case 5: {
                return new TransportRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            }
            case 4: {
                return UiExecutor.INSTANCE;
            }
            case 3: {
                // Null is passed as the target because the field is static; get on the stored Lazy
                // supplies the executor.
                return ((Lazy<?>) HiddenMembers.get(null, ExecutorsRegistrar.class, "LITE_EXECUTOR")).get();
            }
            case 2: {
                return ((Lazy<?>) HiddenMembers.get(null, ExecutorsRegistrar.class, "BLOCKING_EXECUTOR")).get();
            }
            case 1: {
                return ((Lazy<?>) HiddenMembers.get(null, ExecutorsRegistrar.class, "BG_EXECUTOR")).get();
            }
            case 0:
        }
        // Id 0 falls out of the switch to here and builds AbtRegistrar's first component.
        return new AbtRegistrar().getComponents().get(0).getFactory().create(componentContainer);
    }
}

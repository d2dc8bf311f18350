/*
 * Function whose result depends on functionType. With 0 it treats target as a
 * BasicAnnotationProcessor and turns a processing step into a stream of the elements returned by
 * the processor's getSupportedAnnotationTypeElements for that step, called through HiddenMembers.
 * With any other code it treats target as a map and returns the entry keyed by an
 * ExecutableElement's simple name.
 */
package app.listeners;

import com.google.auto.common.BasicAnnotationProcessor;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.lang.model.element.ExecutableElement;

public final class AnnotationValueFunction
        implements Function {
    // 0 maps processing steps, anything else looks up annotation values.
    public final int functionType;
    public final Object target;

    public AnnotationValueFunction(int functionType, Object target) {
        this.functionType = functionType;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.functionType) {
            default: {
                return lookupValue(object);
            }
            case 0: 
        }
        BasicAnnotationProcessor processor = (BasicAnnotationProcessor)this.target;
        BasicAnnotationProcessor.Step step = (BasicAnnotationProcessor.Step)object;
        return ((Set) HiddenMembers.call(processor, BasicAnnotationProcessor.class, "getSupportedAnnotationTypeElements", new Class<?>[] {BasicAnnotationProcessor.Step.class}, step)).stream();
    }

    private final Object lookupValue(Object object) {
        // The key is the element's simple name as a String; Map.get gives null for a name with no
        // entry.
        return ((Map)this.target).get(((ExecutableElement)object).getSimpleName().toString());
    }
}

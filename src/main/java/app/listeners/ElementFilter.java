/*
 * Predicate over annotation-processing elements whose test depends on filterType: code 0 keeps
 * non-null values cast to TypeElement, and any other code keeps elements for which
 * SuperficialValidation.validateElement returns true.
 */
package app.listeners;

import com.google.auto.common.SuperficialValidation;

import java.util.function.Predicate;

import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;

public final class ElementFilter
    implements Predicate {
    // 0 checks for a non-null type element, anything else validates the element.
    public final int filterType;

    public ElementFilter(int filterType) {
        this.filterType = filterType;
    }

    private static boolean isTypeElement(Object object) {
        // Null yields false, and any non-null TypeElement yields true.
        return (TypeElement)object != null;
    }

    private static boolean isValidElement(Object object) {
        return SuperficialValidation.validateElement((Element)object);
    }

    @Override
    public final boolean test(Object object) {
        switch (this.filterType) {
            default: {
                return ElementFilter.isValidElement(object);
            }
            case 0: 
        }
        // Code 0 falls out of the switch to reach this check.
        return ElementFilter.isTypeElement(object);
    }
}

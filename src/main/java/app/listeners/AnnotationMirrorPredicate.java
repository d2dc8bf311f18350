/*
 * Predicate that accepts an AnnotationMirror whose annotation type resolves, through MoreTypes, to
 * the stored TypeElement; any other argument type fails the cast.
 */
package app.listeners;

import com.google.auto.common.MoreTypes;

import java.util.function.Predicate;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.TypeElement;

public final class AnnotationMirrorPredicate
        implements Predicate {
    public final TypeElement typeElement;

    public AnnotationMirrorPredicate(TypeElement typeElement) {
        this.typeElement = typeElement;
    }

    @Override
    public final boolean test(Object object) {
        // Mirrors of a different annotation type compare unequal and yield false.
        return MoreTypes.asTypeElement(((AnnotationMirror)object).getAnnotationType()).equals(this.typeElement);
    }
}

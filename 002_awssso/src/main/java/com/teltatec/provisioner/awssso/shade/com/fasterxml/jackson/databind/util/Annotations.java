/*
 * Declares lookups over a set of annotations: fetch one by class, test for one or several, and
 * count them.
 */
package com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.util;

import java.lang.annotation.Annotation;

public interface Annotations
{
    public <A extends Annotation> A get(Class<A> cls);

    public boolean has(Class<?> cls);

    public boolean hasOneOf(Class<? extends Annotation>[] annoClasses);

    public int size();
}

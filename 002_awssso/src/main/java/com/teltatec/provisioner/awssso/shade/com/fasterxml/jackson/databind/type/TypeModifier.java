package com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.type;

import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.JavaType;

import java.lang.reflect.Type;

/**
 * Simple abstract class used for implementing custom modifications
 * to {@link JavaType} instances constructed by {@link com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.type.TypeFactory}.
 */
public abstract class TypeModifier
{
    /**
     * Method called by {@link com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.type.TypeFactory} when it needs
     * to resolve specified type. Modifier can then construct and return another
     * type instance, if it knows how to do conversion.
     * 
     * @param type Type to modify.
     * @param jdkType Information gleaned by {@link com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.type.TypeFactory}
     *   from JDK.
     * @param context Type bindings information for the type (as one exists)
     * @param typeFactory Factory that can be used for constructing more specific {@link JavaType}
     *   instances
     * 
     * @return Either {@code type} as is, or a more specific {@link JavaType} instance.
     */
    public abstract JavaType modifyType(JavaType type, Type jdkType,
            TypeBindings context, TypeFactory typeFactory);
}

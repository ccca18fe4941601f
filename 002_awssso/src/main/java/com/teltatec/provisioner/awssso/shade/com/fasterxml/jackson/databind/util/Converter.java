package com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.util;

import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.JavaType;
import com.teltatec.provisioner.awssso.shade.com.fasterxml.jackson.databind.type.TypeFactory;

/**
 * Converter is an object used for converting a value of one type
 * into a value of another type, and for reporting both types.
 */
public interface Converter<IN,OUT>
{
    /**
     * Simple alias, used to indicate results of locating converts in certain
     * lookup calls.
     */
    public abstract class None implements Converter<Object,Object> { }

    public OUT convert(IN value);

    /**
     * Both type getters take the factory so implementations can build JavaType instances
     * describing IN and OUT.
     */
    public JavaType getInputType(TypeFactory typeFactory);
    public JavaType getOutputType(TypeFactory typeFactory);
}

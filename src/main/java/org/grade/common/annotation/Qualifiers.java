/*
 * Declares the New injection qualifier, kept at runtime and allowed on types, fields, methods and
 * parameters.
 */
package org.grade.common.annotation;

import static java.lang.annotation.ElementType.*;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

public class Qualifiers {

    @Qualifier @Retention(RUNTIME) @Target({TYPE, FIELD, METHOD, PARAMETER})
    public @interface New {}

}

/*
 * CDI qualifier for types, methods and fields, kept at runtime; SimplePaymentService carries it so
 * injection points can select that implementation.
 */
package weld.lab1.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleService {
}

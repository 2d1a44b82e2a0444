/*
 * Interceptor binding allowed on types and methods and kept at runtime so the container can match
 * interceptors to it; SimplePaymentService.pay carries it.
 */
package weld.lab1.interceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.interceptor.InterceptorBinding;

@InterceptorBinding
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Audited {
}

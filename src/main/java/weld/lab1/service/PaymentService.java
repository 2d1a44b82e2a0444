package weld.lab1.service;

import java.math.BigDecimal;

/**
 * Cada bean gerenciado pelo CDI pode ser definido por suas interfaces e
 * classes que implementam ela. Quando classes, essas não necessitam implementar a interfaces do CDI.
 * CDI realiza suas tarefas atráves da duck type.
 * Se houver apena uma classe que seja assinalvel por uma interface. 
 * Entao ela sera considerada o servico default.
 */

public interface PaymentService {
	
	/**
	 * Callers learn of failure through the exception. Payment.pay ignores the boolean.
	 */
	boolean pay(String account, BigDecimal amount) throws Exception;
	
}

/*
 * Logs each fired Payment event through CDI observer methods: one logs as soon as the event is
 * fired, and two wait for the active transaction to end, logging only after a commit or only after
 * a rollback.
 */
package weld.lab1.event;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.enterprise.event.TransactionPhase;
import javax.inject.Inject;

import org.slf4j.Logger;

import weld.lab1.domain.Payment;

@ApplicationScoped
/**
 * Escuta/observa eventos definidos.
 */
public class PaymentServiceListener {
	
	@Inject
	private Logger logger;
	
	public void paymentSuccess(@Observes(during=TransactionPhase.AFTER_SUCCESS) Payment payment) {
		logger.info("Payment success: account={}, amount={}", payment.getAccount(), payment.getAmount());
	}
	
	public void paymentFailed(@Observes(during=TransactionPhase.AFTER_FAILURE) Payment payment) {
		logger.info("Payment failed: account={}, amount={}", payment.getAccount(), payment.getAmount());
	}

	/**
	 * Without a during element this observer is called immediately at fire time, before the
	 * transactional observers above.
	 */
	public void paymentOccured(@Observes Payment payment) {
		logger.info("Payment processed: account={}, amount={}", payment.getAccount(), payment.getAmount());	
	}
	

}

/*
 * Payment service picked out by the SimpleService qualifier. pay is bound to both the Audited and
 * Transactional interceptors, and it fires a Payment event before checking the amount, so the
 * event goes out even when the payment then fails.
 */
package weld.lab1.service;

import java.math.BigDecimal;

import javax.enterprise.event.Event;
import javax.inject.Inject;

import weld.lab1.domain.Payment;
import weld.lab1.interceptor.Audited;
import weld.lab1.interceptor.Transactional;

@SimpleService
public class SimplePaymentService implements PaymentService {

	@Inject
	private Event<Payment> paymentEvent;

	@Audited
	@Transactional
	@Override
	public boolean pay(String account, BigDecimal amount) throws Exception {
		paymentEvent.fire(new Payment(account, amount));
		// pagamento sem valor positivo falha: o interceptador faz o rollback
		if (amount.signum() <= 0) {
			throw new Exception("Invalid amount: " + amount);
		}
		return true;
	}

}

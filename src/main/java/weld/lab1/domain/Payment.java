package weld.lab1.domain;

import java.math.BigDecimal;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Model;
import javax.inject.Inject;

import weld.lab1.service.PaymentService;
import weld.lab1.service.SimpleService;

@Model
@RequestScoped
/**
 * CDI Model e o estereotipo 
 * 1 - @Named: qualquer componente que eh gerenciado pelo CDI;
 * 2 - @RequestScoped: o contexto eh de request para esse beans;
 * 
 * E um POJO onde recebe injecao de servico.
 * Para ser injetado dentro dessa classe, o servico precisa ser gereciado pelo CDI. 
 */
public class Payment {
	// Atributos com valores do formulario
	private String account = "nobody";
	private BigDecimal amount = new BigDecimal("0.0");
	
	/**
	 * @Inject: CDI vai automaticamente procurar a implementacao de PaymentService
	 * que possui o qualificador @SimpleService.
	 * Para indicar uma implementacao alternativa, precisamos indicar por uma anotacao.
	 */
	@Inject @SimpleService 
	private PaymentService paymentService;

	public Payment() {

	}

	public Payment(String account, BigDecimal amount) {
		super();
		this.account = account;
		this.amount = amount;
	}

	/**
	 * Does nothing when paymentService is null, as in instances built with new instead of by CDI,
	 * since only container-managed beans get the field injected. The boolean that pay returns is
	 * discarded.
	 */
	public void pay() throws Exception {
		// Chama o metodo do servico
		if (paymentService != null) {
			paymentService.pay(this.account, this.amount);
		}
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getAccount() {
		return account;
	}

	public BigDecimal getAmount() {
		return amount;
	}

}

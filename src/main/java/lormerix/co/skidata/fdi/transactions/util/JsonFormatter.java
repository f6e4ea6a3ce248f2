/*
 * Builds the JSON body for one invoice from a transaction, a customer record, a billing address
 * and line items. The single method fills nested objects in a fixed order: document id, number,
 * stamp and mail flags, date, customer, seller, items, then one payment. The date is replaced by
 * today unless the transaction timestamp already falls on today. Item prices go out tax-exclusive,
 * while the payment sums the gross totals of the same items.
 */
package lormerix.co.skidata.fdi.transactions.util;

import lormerix.co.skidata.fdi.beans.Item;
import lormerix.co.skidata.fdi.beans.TransactionData;
import lormerix.co.skidata.fdi.transactions.dao.PersonaDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFormatter {

	public JSONObject createJsonData(String billingAddress, TransactionData transaction, PersonaDao persona, List<Item> items, int seller, int iddoc) {

		JSONObject jsonData = new JSONObject();
		Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        
        // Year and day of year are compared, so only a timestamp of today keeps its own date.
        int nowDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        
        Date fechaFactura = transaction.getTimeStamp();
        calendar.setTime(fechaFactura);
        int facDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        if(facDay != nowDay){
        	fechaFactura = now;
        	//Cambiar por fecha actual
        }
        
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		// document
		JSONObject document = new JSONObject();
		document.put("id", iddoc);
		jsonData.put("document", document);

		// data
		jsonData.put("number", transaction.getNroFactura().longValue());

		JSONObject stamp = new JSONObject();
		JSONObject mail = new JSONObject();

		stamp.put("send", true);
		mail.put("send", true);
		
		jsonData.put("stamp", stamp);
		jsonData.put("mail", mail);

		// Formato yyyy-MM-dd
		jsonData.put("date", format.format(fechaFactura));
		
		// customer
		JSONObject customer = new JSONObject();
		// A person type of 2 maps to "Person" and any other value to "Company"; the same test
		// below picks the name and contact fields.
		customer.put("person_type", persona.getTipoPersona().shortValue()==2?"Person":"Company");
		customer.put("id_type",String.valueOf(persona.getTipoDcto())); 
		customer.put("identification", persona.getNroDcto()); //Numero de identificacion
		customer.put("branch_office", "0");
		JSONArray nameArray = new JSONArray();
		// People send name and last name as two array entries, while companies send billName as
		// the only entry.
		if (persona.getTipoPersona().shortValue() == 2) {
			nameArray.put(persona.getName());
			nameArray.put(persona.getLastName());
		} else {
			nameArray.put(persona.getBillName());
		}
		customer.put("name", nameArray);
		
		JSONObject address = new JSONObject();
		address.put("address", billingAddress);

		JSONObject city = new JSONObject();
		// These city codes are fixed and do not depend on billingAddress.
		city.put("country_code", "Co");
		city.put("state_code", "50");
		city.put("city_code", "50001");
		address.put("city", city);
		customer.put("address", address);
		
		JSONArray contactsArray = new JSONArray();
		JSONObject contact = new JSONObject();
		if (persona.getTipoPersona().shortValue() == 2) {
			contact.put("first_name", persona.getName());
			contact.put("last_name", persona.getLastName());
		} else {
			// Companies have no separate last name, so billName fills both contact name fields.
			contact.put("first_name", persona.getBillName());
			contact.put("last_name", persona.getBillName());
		}
		contact.put("email", persona.getEmail());
		contactsArray.put(contact);
		customer.put("contacts", contactsArray);
		
		jsonData.put("customer", customer);

		// seller
		jsonData.put("seller", seller);

		// Only items that pass both filters below add to this total, so the payment value matches
		// the items actually sent.
		double total = 0;

		// items
		JSONArray itemsArray = new JSONArray();
		// An item whose type is not 1, or whose total price is zero, adds no entry and nothing to
		// the total.
		for (Item item : items) {
			// Solo procesar items
			if (item.getItemType().intValue() == 1) {
				// Excluir items sin valor
				if (item.getTotalPrice().doubleValue() != 0) {
					JSONObject itemObject = new JSONObject();
					itemObject.put("code", item.getCode());
					itemObject.put("description", item.getName());
					JSONArray taxesArray = new JSONArray();
					JSONObject taxObject = new JSONObject();
					taxObject.put("id", 12064);
					taxesArray.put(taxObject);

					itemObject.put("taxes", taxesArray);

					itemObject.put("quantity", item.getQuantity());

					double unitp = item.getUnitPrice().doubleValue();
					float pimp = item.getTax();

					// The tax percentage becomes a multiplier rounded to two decimals, for example
					// a tax of 19 gives 1.19.
					double factor = Math.round((1.0+pimp/100.0)*100.0)/100.0;

					// The tax-exclusive price is kept to six decimals, for example a unit price of
					// 11900 with factor 1.19 gives 10000.0.
					double base = Math.round((unitp / factor) * 1000000) / 1000000.0;

					// If rounding left base times factor below the unit price, base is raised by
					// one millionth and rounded again.
					if ((base * factor) < unitp) { // Prevenir posibles errores
													// de redondeo
						base += 1 / 1000000.0;
						base = Math.round(base * 1000000) / 1000000.0;
					}

					// The price is the tax-exclusive base, and quantity is passed through
					// unchanged.
					itemObject.put("price", base);
					itemsArray.put(itemObject);

					total += item.getTotalPrice().doubleValue();
				}
			}
		}
		jsonData.put("items", itemsArray);

		// payments
		JSONArray paymentsArray = new JSONArray();
		JSONObject paymentObject = new JSONObject();
		paymentObject.put("id", "5167");
		// The payment carries the gross total, including tax, not base times quantity.
		paymentObject.put("value", total);
		paymentsArray.put(paymentObject);
		jsonData.put("payments", paymentsArray);

		return jsonData;
	}
}

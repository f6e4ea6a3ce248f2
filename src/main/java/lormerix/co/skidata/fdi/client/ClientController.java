package lormerix.co.skidata.fdi.client;

import lormerix.co.skidata.fdi.beans.ServiceUser;
import lormerix.co.skidata.fdi.dao.api.BasicResponseDao;
import lormerix.co.skidata.fdi.dao.api.ClienteDao;

import jakarta.servlet.http.HttpServletRequest;

import java.text.ParseException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller for client operations.
 */
@RestController
@RequestMapping("/client")
public class ClientController {

    @Autowired
    private ClientService clientService;

    /**
     * Finds a client by document type and number.
     *
     * @param request the HTTP request
     * @param tipoDcto the document type
     * @param nroDcto the document number
     * @return the client response
     * @throws ParseException if a parsing error occurs
     */
    @GetMapping("/find")
    public ResponseEntity<ClienteDao> findClient(HttpServletRequest request, @RequestParam(value = "tipoDcto", required = true) String tipoDcto
            , @RequestParam(value = "nroDcto", required = true) String nroDcto) throws ParseException {
        // When no user matches, the response is still 200, with id 0 and the other fields left
        // unset.
        ClienteDao clienteDao = new ClienteDao();
        clienteDao.setId(0);
        ServiceUser serviceUser = clientService.findClienteByDcto(tipoDcto, nroDcto);
        if (serviceUser != null) {
            clienteDao.setId(serviceUser.getId());
            String email = serviceUser.getEmail();
            if (email != null) {
                int atIndex = email.indexOf('@');
                email = "***" + email.substring(atIndex - 2 < 0 ? 0 : atIndex - 2);
            }
            String nombre;
            // Document type 4 shows only the billing name. Other types show the first three
            // letters of the first and last names, e.g. "Carolina", "Martinez" gives
            // "Car******Mar******", as does a user stored without a document type.
            if (serviceUser.getTipoDcto() == null || serviceUser.getTipoDcto().getId().byteValue() != 4) {
                nombre = serviceUser.getNombres().substring(0, Math.min(3, serviceUser.getNombres().length())) + "******"
                        + serviceUser.getLastName().substring(0, Math.min(3, serviceUser.getLastName().length())) + "******";
            } else {
                nombre = serviceUser.getBillName().substring(0, Math.min(3, serviceUser.getBillName().length())) + "******";
            }
            clienteDao.setNombre(nombre);
            clienteDao.setToShow(maskName(serviceUser.getBillName()));
            clienteDao.setEmail(email);
        }
        return new ResponseEntity(clienteDao, HttpStatus.OK);
    }

    /**
     * Finds a user by ticket.
     *
     * @param request the HTTP request
     * @param ticket the ticket ID
     * @return the user response
     */
    @GetMapping("/ticket")
    public ResponseEntity<BasicResponseDao> findUserTicket(HttpServletRequest request, @RequestParam(value = "ticket", required = true) String ticket) {
        BasicResponseDao basicResponseDao = clientService.findUserTicket(ticket);
        return new ResponseEntity(basicResponseDao, HttpStatus.OK);
    }

    /**
     * Returns null for null input. Names shorter than three characters are kept whole, e.g. "Al"
     * gives "Al******".
     */
    private static String maskName(String name) {
        if (name == null) {
            return null;
        }
        return name.substring(0, Math.min(3, name.length())) + "******";
    }

}

/*
 * Serves GET /parameters: the handler asks ParameterService for the assembled ParameterDto and
 * returns it as the body with status 200, adding no logic of its own.
 */
package lormerix.co.skidata.fdi.parameter;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/parameters")
public class ParameterController {

    /**
     * Field-injected by Spring, so the controller holds no state of its own beyond this shared
     * service.
     */
    @Autowired
    private ParameterService parameterService;

    @GetMapping
    public ResponseEntity<ParameterDto> parameter(HttpServletRequest request) {

        // Buscamos informacion de los parametros
        ParameterDto parameterDto = parameterService.getParameters();

        return ResponseEntity.ok(parameterDto);
    }

}

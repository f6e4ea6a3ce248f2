/*
 * Assembles the reference data a client needs into one ParameterDto: document types read through
 * TipoDctoRepo, tax targets read through UstklRepo, and a file URL built from two keys of
 * config/service.properties. The controller calls getParameters once per request, and the service
 * keeps no state between calls.
 */
package lormerix.co.skidata.fdi.parameter;

import lormerix.co.skidata.fdi.pl.repos.UstklRepo;
import lormerix.co.skidata.fdi.pl.targets.TaxTarget;
import lormerix.co.skidata.fdi.repos.TipoDctoRepo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The properties file is resolved against the process working directory, so
 * ./config/service.properties must exist there when Spring starts.
 */
@Service
@PropertySource("file:./config/service.properties")
public class ParameterService {

    @Autowired
    private Environment env;

    @Autowired
    private TipoDctoRepo tipoDctoRepo;

    @Autowired
    private UstklRepo ustklRepo;

    @Transactional
    public ParameterDto getParameters() {
        //Buscamos parametros a devolver
        ParameterDto parameterDto = new ParameterDto();
        List<ParameterDto.TipoDcto> tiposDcto = new ArrayList<>();

        // Each entity is copied into a TipoDcto that keeps only id, abbreviation and name, in the
        // order findAll yields them; an empty table gives an empty list.
        tipoDctoRepo.findAll().forEach(param -> {
            ParameterDto.TipoDcto tipoDcto = new ParameterDto.TipoDcto(param.getId(), param.getAbbr(), param.getName());
            tiposDcto.add(tipoDcto);
        });
        //Set Tipos de dcto.
        parameterDto.setTiposDcto(tiposDcto);

        List<TaxTarget> taxes = ustklRepo.findTaxTargets();
        //Set Taxes
        parameterDto.setTaxes(taxes);

        //Set Url
        String url = env.getProperty("ws.endpoint") + "/user/files/" + env.getProperty("ws.user.facility");
        // With ws.endpoint E and ws.user.facility F the value is E/user/files/F; a missing key is
        // concatenated as the text null.
        parameterDto.setUrl(url);
        //Devolvemos parametros.
        return parameterDto;
    }
}

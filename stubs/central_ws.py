#!/usr/bin/env python3
"""STAND-IN for the central web service at ws.endpoint, which can't be had here.

A small working replacement written only from what ClientService and ClientAPI send and read.
State lives in memory; the starting data (facility and password, document types, clients,
client registrations on parking inputs, first invoice number) comes from the JSON file given on
the command line. Listens on 127.0.0.1 only.

    python3 stubs/central_ws.py stubs/central_ws.json

Besides the calls the service makes, POST /client/input/register {"input": <input id>,
"client": <client id>} registers a client on a parking input (the web form that does this in
production is not rebuilt).
"""
import hashlib
import json
import sys
import threading
import uuid
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

TOKEN_SECONDS = 300


class State:
    def __init__(self, data):
        self.lock = threading.Lock()
        self.facility = int(data["facility"])
        self.password = data["password"]
        self.tipos_dcto = data.get("tiposDcto", [])
        self.clients = {int(c["id"]): c for c in data.get("clients", [])}
        self.next_invoice = int(data.get("firstInvoice", 1))
        self.tokens = {}
        self.inputs = {}
        self.transactions = {}
        # input id -> [client id, acknowledged]
        self.registrations = {int(r["input"]): [int(r["client"]), False] for r in data.get("registrations", [])}


def cufe_of(sale):
    fields = [str(sale.get(k)) for k in ("id", "referenceId", "date", "device", "reference", "invoiceNum")]
    for item in sale.get("items") or []:
        fields += [str(item.get(k)) for k in ("code", "quantity", "unitPrice", "totalPrice", "taxValue")]
    return hashlib.sha384("|".join(fields).encode("utf-8")).hexdigest()


class Handler(BaseHTTPRequestHandler):
    state = None

    def log_request(self, code="-", size="-"):
        pass

    def log_message(self, fmt, *args):
        sys.stderr.write("central_ws: " + (fmt % args) + "\n")

    def reply(self, status, body):
        data = json.dumps(body).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        return json.loads(raw) if raw.strip() else None

    def authorized(self):
        auth = self.headers.get("Authorization") or ""
        key = auth[len("Bearer "):] if auth.startswith("Bearer ") else None
        until = self.state.tokens.get(key)
        if until is None or until <= datetime.now(timezone.utc):
            self.reply(401, {"message": "Token invalido"})
            return False
        return True

    def base_url(self):
        return "http://" + (self.headers.get("Host") or "%s:%d" % self.server.server_address)

    def do_POST(self):
        path = urlparse(self.path).path
        st = self.state
        with st.lock:
            if path == "/security/login":
                req = self.body() or {}
                if req.get("facility") != st.facility or req.get("password") != st.password:
                    return self.reply(401, {"message": "Credenciales invalidas"})
                key = uuid.uuid4().hex
                until = datetime.now(timezone.utc).replace(microsecond=0) + timedelta(seconds=TOKEN_SECONDS)
                st.tokens[key] = until
                return self.reply(200, {"key": key, "dateTill": until.isoformat()})
            if path == "/client/input/register":
                req = self.body() or {}
                if int(req["client"]) not in st.clients:
                    return self.reply(404, {"message": "Cliente no existe"})
                st.registrations[int(req["input"])] = [int(req["client"]), False]
                return self.reply(200, {"success": True})
            if not self.authorized():
                return None
            if path == "/parking/input":
                req = self.body()
                st.inputs[int(req["id"])] = req
                self.log_message("ingreso %s recibido: %s", req["id"], json.dumps(req))
                return self.reply(200, {"success": True})
            if path == "/parking/transaction":
                sale = self.body()
                old = st.transactions.get(int(sale["id"]))
                if old is not None:
                    sale["invoiceNum"] = old["invoiceNum"]
                else:
                    sale["invoiceNum"] = sale.get("nroFactura") or st.next_invoice
                    st.next_invoice = max(st.next_invoice, sale["invoiceNum"]) + 1
                sale["cufe"] = cufe_of(sale)
                sale["externalPdf"] = "%s/parking/invoices/pdf/%s" % (self.base_url(), sale["cufe"])
                st.transactions[int(sale["id"])] = sale
                self.log_message("venta %s factura %s: %s", sale["id"], sale["invoiceNum"], json.dumps(sale))
                return self.reply(200, {"success": True, "invoiceNum": sale["invoiceNum"]})
            if path == "/parking/invoices/info":
                out = []
                for i in self.body() or []:
                    sale = st.transactions.get(int(i))
                    if sale is not None:
                        out.append({k: sale[k] for k in ("id", "invoiceNum", "cufe", "externalPdf")})
                return self.reply(200, out)
            if path.startswith("/client/input/update/"):
                reg = st.registrations.get(int(path.rsplit("/", 1)[1]))
                if reg is None:
                    return self.reply(404, {"message": "Ingreso sin cliente"})
                reg[1] = True
                self.log_message("ingreso %s confirmado", path.rsplit("/", 1)[1])
                return self.reply(200, {"success": True})
        return self.reply(404, {"message": "No existe"})

    def do_GET(self):
        url = urlparse(self.path)
        st = self.state
        with st.lock:
            if not self.authorized():
                return None
            if url.path == "/parameter":
                return self.reply(200, {"tiposDcto": st.tipos_dcto})
            if url.path == "/client/find":
                q = parse_qs(url.query)
                tipo, nro = q.get("tipoDcto", [""])[0], q.get("nroDcto", [""])[0]
                for c in st.clients.values():
                    if c["tipoDcto"] == tipo and c["nroDcto"] == nro:
                        return self.reply(200, {k: c.get(k) for k in
                                                ("id", "nroDcto", "nombre", "apellido", "razonSocial", "email")})
                return self.reply(200, {"id": None})
            if url.path == "/client/pending/inputs":
                out = []
                for input_id, (client_id, acked) in st.registrations.items():
                    if not acked and input_id in st.inputs:
                        c = st.clients[client_id]
                        out.append({"id": input_id, "tipoDcto": c["tipoDcto"], "nroDcto": c["nroDcto"],
                                    "nombre": c["nombre"], "apellidos": c["apellido"],
                                    "rsocial": c["razonSocial"], "email": c["email"]})
                return self.reply(200, out)
        return self.reply(404, {"message": "No existe"})


def main():
    with open(sys.argv[1], encoding="utf-8") as f:
        data = json.load(f)
    Handler.state = State(data)
    server = ThreadingHTTPServer(("127.0.0.1", int(data.get("port", 8090))), Handler)
    print("central_ws escuchando en http://127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()

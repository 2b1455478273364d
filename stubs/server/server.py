#!/usr/bin/env python3
"""Stand-in for the school's REST back end used by the teacher app: login, agenda,
sessions, students, incidences, evaluations, session ratings, activities, tasks,
annotations, communications, interviews, notifications and file downloads.
It is meant for tests and for starting the app against this machine.

Usage: python3 server.py PORT [DATAFILE]
Listens on 127.0.0.1:PORT only. It loads DATAFILE (default: data.json beside this
file); dates there are relative to the current week. The institution's url is set to
http://127.0.0.1:PORT/ so the app comes back here after GetInfo. Changes made through
the API are kept in memory until the server stops.

Paths are matched on their last two segments: the service ("Login.svc", compared
without case) and the operation ("APP_PROF_GET_LOGIN"), so any prefix works.
Query names and JSON body keys are read without case. Every answer carries errorCode
(0 = OK) and descripcion. Logins send codInstitucion (idInstitucion or app code),
nickname, password = Base64 of the UTF-8 password and check = lowercase hex MD5 of
the decimal idInstitucion. getLogin returns a token; every other call must send it
as "token" (query or body), else errorCode 3. Files: GET /files/NAME, /photos/GUID.png.
One line per request goes to stderr; SIGTERM or SIGINT stops the server.
"""
import base64, datetime as dt, hashlib, json, mimetypes, os, re, signal, struct, sys, threading, traceback, uuid, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

EMPTY = "00000000-0000-0000-0000-000000000000"
KEYS = {"asignaturas": "guid", "grupos": "guid", "sesiones": "guid", "alumnos": "guid", "profesores": "guid",
        "definicionesIncidencia": "guidIncidence", "definicionesEvaluacion": "guidEvaluation",
        "definicionesValoracion": "guidQuestion"}
LABELS = {"A": "alumnos", "P": "familias", "E": "profesores"}
LOCK = threading.Lock()
ROUTES = {}
TOKENS, FILES, PHOTOS = {}, {}, {}
D, K, PEOPLE, PASSED = {}, {}, {}, set()
BASE, STARTED, TODAY, MONDAY = "", "", None, None

class ApiError(Exception):
    def __init__(self, code, text):
        super().__init__(text)
        self.code, self.text = code, text

# ---------- small helpers ----------

def low(o):
    """Lower-cases the keys of a request body, so either casing of a field name works."""
    if isinstance(o, dict):
        return {str(k).lower(): low(v) for k, v in o.items()}
    return [low(v) for v in o] if isinstance(o, list) else o

def arg(a, *names, default=None):
    for n in names:
        v = a.get(n.lower())
        if v is not None and v != "":
            return v
    return default

def lst(a, *keys):
    """The first list in a body whose objects carry one of keys."""
    for v in a.values():
        if isinstance(v, list) and v and isinstance(v[0], dict) and any(k in v[0] for k in keys):
            return v
    return []

def text(x):
    """A guid given as a string or as a one-field object such as {"guidAnswer": "..."}."""
    if isinstance(x, dict):
        return next((v for v in x.values() if isinstance(v, str)), None)
    return x

def flag(v):
    return str(v).lower() in ("1", "true")

def num(v, default=0):
    try:
        return int(float(v))
    except (TypeError, ValueError):
        return default

def ids(v):
    if isinstance(v, list):
        return [text(x) for x in v]
    return [x for x in re.split(r'[,;|\s\[\]"]+', str(v or "")) if x]

def b64(s):
    try:
        return base64.b64decode(s + "=" * (-len(s) % 4))
    except ValueError:
        raise ApiError(11, "No se puede leer el fichero")

def pdate(s):
    for f in ("%Y-%m-%d", "%d/%m/%Y"):
        try:
            return dt.datetime.strptime(str(s)[:10], f).date()
        except ValueError:
            pass
    raise ApiError(34, "Fecha no válida")

def iso(d, hm="00:00"):
    return f"{d:%Y-%m-%d}T{hm}:00"

def now():
    return dt.datetime.now().strftime("%Y-%m-%dT%H:%M:%S")

def sfecha(s):
    return f"{s[8:10]}/{s[5:7]}/{s[:4]} {s[11:16]}"

def plus(hm, minutes):
    return (dt.datetime.strptime(hm, "%H:%M") + dt.timedelta(minutes=minutes)).strftime("%H:%M")

def ok(**kw):
    return {"errorCode": 0, "descripcion": None, **kw}

def page(a, items):
    """Applies pagina (from 1) and pageSize/PageSize (none = everything)."""
    n = len(items)
    size = num(arg(a, "pageSize"), 0) or n or 1
    p = max(num(arg(a, "pagina"), 1), 1)
    part = items[(p - 1) * size:p * size]
    return dict(numeroPaginas=(n + size - 1) // size, paginaActual=p, numeroResultados=len(part),
                resultadosTotales=n, coleccion=part)

def one(kind, guid, code=26, msg="No encontrado"):
    x = K[kind].get(guid) if kind in K else next((x for x in D[kind] if x["guid"] == guid), None)
    if x is None:
        raise ApiError(code, msg)
    return x

def ses(guid):
    return one("sesiones", guid, 13, "La sesión no existe")

def subject(s):
    return K["asignaturas"][s["asignatura"]]

def group_of(s):
    return K["grupos"][subject(s)["grupo"]]

def pname(p):
    return p.get("nombre") or p.get("nombreCompleto") or ""

def prole(p):
    return (p.get("cargos") or [p.get("tipo") or "Profesor"])[0]

def foto(p):
    return f"{BASE}/photos/{p['guid']}.png?v={p.get('fv', 0)}" if p.get("foto") else ""

def furl(name):
    return f"{BASE}/files/{quote(name)}"

def att(f):
    return dict(nombre=f["fichero"], alias=f["alias"], URL=furl(f["fichero"]))

def save_files(items):
    out = []
    for f in items or []:
        alias = str(arg(f, "alias", default="adjunto"))
        name = uuid.uuid4().hex[:8] + "-" + re.sub(r"[^\w.-]+", "_", os.path.basename(alias))
        FILES[name] = b64(str(arg(f, "fichero", default="")))
        out.append(dict(fichero=name, alias=alias))
    return out

def opt(defn, guid):
    return next((o for o in defn.get("answerOptions") or [] if o["guidAnswer"] == guid), None)

def opts(defn, guids):
    return [o for o in (opt(defn, g) for g in guids or []) if o] or None

def png(color):
    """A 64x64 square of one colour, used as a photo."""
    rgb = bytes.fromhex(color.lstrip("#"))
    raw = b"".join(b"\x00" + rgb * 64 for _ in range(64))

    def chunk(t, data):
        return struct.pack(">I", len(data)) + t + data + struct.pack(">I", zlib.crc32(t + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 64, 64, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))

def pdf(body):
    """A one-page PDF showing the lines of body."""
    esc = body.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    stream = "BT /F1 12 Tf 50 780 Td 16 TL " + " ".join(f"({line}) Tj T*" for line in esc.split("\n")) + " ET"
    objs = ["<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
            "<</Type/Font/Subtype/Type1/BaseFont/Helvetica/Encoding/WinAnsiEncoding>>",
            f"<</Length {len(stream.encode('latin-1', 'replace'))}>>stream\n{stream}\nendstream"]
    out, offsets = b"%PDF-1.4\n", []
    for i, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += f"{i} 0 obj\n{o}\nendobj\n".encode("latin-1", "replace")
    xref = f"xref\n0 {len(objs) + 1}\n0000000000 65535 f \n" + "".join(f"{o:010d} 00000 n \n" for o in offsets)
    return out + (xref + f"trailer\n<</Size {len(objs) + 1}/Root 1 0 R>>\nstartxref\n{len(out)}\n%%EOF\n").encode()

# ---------- data ----------

def rel(x):
    """Turns the relative dates of the data file into fecha (and fechaEntrega)."""
    s = K["sesiones"].get(x.get("sesion"))
    if "semana" in x:
        d = MONDAY + dt.timedelta(7 * x["semana"] + x.get("dia", s["diaSemana"] if s else 1) - 1)
        x["fecha"] = iso(d, x.get("horaInicio") or (s["horaInicio"] if s else "00:00"))
    elif "dias" in x:
        x["fecha"] = iso(TODAY + dt.timedelta(x["dias"]), x.get("hora", "09:00"))
    if "entrega" in x:
        x["fechaEntrega"] = iso(pdate(x["fecha"]) + dt.timedelta(x["entrega"]), "23:59")

def load(path):
    global D, K, PEOPLE, PASSED, STARTED, TODAY, MONDAY
    with open(path, encoding="utf-8") as f:
        D = json.load(f)
    TODAY = dt.date.today()
    MONDAY = TODAY - dt.timedelta(TODAY.weekday())
    STARTED = now()
    D["institucion"]["url"] = BASE + "/"
    K = {n: {x[k]: x for x in D[n]} for n, k in KEYS.items()}
    PEOPLE = {**K["profesores"], **K["alumnos"], **{t["guid"]: t for x in D["alumnos"] for t in x["tutores"]}}
    for n in ("actividades", "tareas", "anotaciones", "incidencias", "valoraciones", "entrevistas",
              "comunicados", "documentos", "listas"):
        for x in D[n]:
            rel(x)
    PASSED = {(x["sesion"], x["fecha"][:10]) for x in D["listas"]}
    FILES.update({n: pdf(t) if n.endswith(".pdf") else t.encode() for n, t in D["ficheros"].items()})

def op(service, name, auth=True):
    def register(f):
        ROUTES[name] = (service.lower(), f, auth)
        return f
    return register

# ---------- login ----------

def credentials(a):
    i = D["institucion"]
    if str(arg(a, "codInstitucion", default="")).lower() not in (str(i["idInstitucion"]), i["codigoApp"].lower()):
        raise ApiError(1, "Código de institución no válido")
    if str(arg(a, "check", default="")).lower() != hashlib.md5(str(i["idInstitucion"]).encode()).hexdigest():
        raise ApiError(5, "Comprobación no válida")
    try:
        pw = b64(str(arg(a, "password", default="")).replace(" ", "+")).decode("utf-8")
    except (ApiError, UnicodeDecodeError):
        pw = None
    nick = str(arg(a, "nickname", default="")).lower()
    u = next((u for u in D["usuarios"] if u["nickname"].lower() == nick), None)
    if u is None or u["password"] != pw:
        raise ApiError(2, "Usuario o contraseña incorrectos")
    return u

@op("Movilidad.svc", "GetInfo", auth=False)
def get_info(a, me):
    i = D["institucion"]
    if str(arg(a, "codigoApp", default="")).lower() != i["codigoApp"].lower():
        raise ApiError(1, "Código de institución no válido")
    return ok(url=i["url"], idInstitucion=i["idInstitucion"], mensaje="")

@op("Login.svc", "APP_PROF_GET_CENTROS", auth=False)
def get_centers(a, me):
    u = credentials(a)
    p = K["profesores"][u["guid"]]
    return ok(coleccion=[dict(guid=c["guid"], idCentro=c["idCentro"], ejercicio=c["ejercicio"],
                              nombreCentro=c["nombreCentro"], rol=prole(p), ididoma=u["idioma"],
                              guidPersona=p["guid"], guidUsuarioCuenta="U-" + u["nickname"])
                         for c in D["centros"] if c["idCentro"] in u["centros"]])

@op("Login.svc", "APP_PROF_GET_LOGIN", auth=False)
def get_login(a, me):
    u = credentials(a)
    cid = num(arg(a, "idcentro"), u["centros"][0])
    if cid not in u["centros"]:
        raise ApiError(2, "El usuario no pertenece a ese centro")
    token = uuid.uuid4().hex
    TOKENS[token] = dict(u=u, p=K["profesores"][u["guid"]], centro=cid, push=arg(a, "tokenPush"))
    centre = next(c for c in D["centros"] if c["idCentro"] == cid)
    return ok(token=token, centroNombre=centre["nombreCentro"],
              perfil=dict(nombreUsuario=u["nickname"], idioma=u["idioma"], isPinEnabled=u["isPinEnabled"]))

@op("Login.svc", "APP_PROF_GET_LOGOUT", auth=False)
def get_logout(a, me):
    TOKENS.pop(arg(a, "token", default=""), None)
    return ok(token=None)

@op("Login.svc", "APP_PROF_SET_TOKEN_PUSH")
def set_token_push(a, me):
    me["push"] = arg(a, "tokenPush")
    return ok(token=arg(a, "token"))

@op("LoginUpdate.svc", "APP_RECUPERAR_CENTROS", auth=False)
def recover_password(a, me):
    if str(arg(a, "codInstitucion", default="")) != str(D["institucion"]["idInstitucion"]):
        raise ApiError(1, "Código de institución no válido")
    mail = str(arg(a, "email", default="")).lower()
    if not any(K["profesores"][u["guid"]]["email"].lower() == mail for u in D["usuarios"]):
        raise ApiError(2, "No hay ningún usuario con ese correo")
    return ok(mensaje="Se han enviado las instrucciones a " + mail)

# ---------- agenda and sessions ----------

def on(x, s, d):
    return x["sesion"] == s["guid"] and x["fecha"][:10] == d.isoformat()

def mine(e, me):
    g = me["p"]["guid"]
    return e["solicitante"] == g or g in e["participantes"]

@op("Comunicacion.svc", "APP_PROF_GET_EVENTOS_SEMANALES")
def get_weekly_events(a, me):
    d0 = pdate(arg(a, "fechaInicio"))
    d1 = pdate(arg(a, "fechaFin")) if arg(a, "fechaFin") else d0 + dt.timedelta(6)
    subs, groups, events = ids(arg(a, "filtraAsignaturas")), ids(arg(a, "filtraGrupos")), []
    if str(arg(a, "filtraSesiones", default="true")).lower() != "false":
        for i in range(min((d1 - d0).days + 1, 400)):
            d = d0 + dt.timedelta(i)
            for s in D["sesiones"]:
                sb, g = subject(s), group_of(s)
                if s["diaSemana"] != d.isoweekday() or subs and sb["guid"] not in subs \
                        or groups and g["guid"] not in groups and g["nombre"] not in groups:
                    continue
                events.append(dict(
                    tipoEvento=18, guidSesion=s["guid"], guidAsignatura=sb["guid"], guidEntrevista=None,
                    fecha=iso(d), dia=d.day, diaSemana=d.isoweekday(), horaInicio=s["horaInicio"],
                    horaFinal=s["horaFinal"], grupo=g["nombre"], nombreAsignatura=sb["nombre"],
                    colorAsignatura=sb["color"], pasarLista=(s["guid"], d.isoformat()) not in PASSED,
                    numIncidencias=sum(on(x, s, d) for x in D["incidencias"]),
                    numActividades=sum(on(x, s, d) for x in D["actividades"]),
                    numAnotaciones=sum(on(x, s, d) for x in D["anotaciones"]),
                    numTareas=sum(x["sesion"] == s["guid"] and x["fechaEntrega"][:10] == d.isoformat()
                                  for x in D["tareas"])))
    if str(arg(a, "filtraEntrevistas", default="true")).lower() != "false":
        for e in D["entrevistas"]:
            d = pdate(e["fecha"])
            if d0 <= d <= d1 and e["estado"] in ("P", "A") and mine(e, me):
                al = K["alumnos"][e["alumno"]]
                own = e["solicitante"] == me["p"]["guid"]
                events.append(dict(
                    tipoEvento=1 if own else 2, guidSesion=None, guidAsignatura=None, guidEntrevista=e["guid"],
                    fecha=iso(d), dia=d.day, diaSemana=d.isoweekday(), horaInicio=e["horaInicio"],
                    horaFinal=e["horaFinal"], grupo=K["grupos"][al["grupo"]]["nombre"], nombreAlumno=al["nombre"],
                    estadoEntrevista=e["estado"], isEntrevistaPropia=own))
    events.sort(key=lambda x: (x["fecha"], x["horaInicio"]))
    return ok(**page(a, events))

def answer_text(defn, v):
    if v.get("answerValueBoolean") is not None and defn["answerType"] == "answerValueBoolean":
        return "Sí" if v["answerValueBoolean"] else "No"
    if v.get("answerValueNumeric") is not None:
        return str(v["answerValueNumeric"])
    chosen = opts(defn, [v.get("answerValuePicker")] + (v.get("answerValueMultiSelection") or []))
    return ", ".join(o["description"] for o in chosen or [])

def by_session(kind, s):
    return sorted((x for x in D[kind] if x["sesion"] == s["guid"]), key=lambda x: x["fecha"], reverse=True)

@op("Comunicacion.svc", "APP_PROF_GET_DETALLE_BY_SESION")
def get_session_detail(a, me):
    s, d = ses(arg(a, "guidSesion", "guidSession")), pdate(arg(a, "fecha"))
    incs = [x for x in D["incidencias"] if on(x, s, d)]
    acts, tasks, notes = by_session("actividades", s), by_session("tareas", s), by_session("anotaciones", s)
    vals = [v for v in D["valoraciones"] if on(v, s, d)]
    titles = [K["definicionesIncidencia"][x["definicion"]]["titleIncidence"] for x in incs]
    return ok(guidAsignatura=subject(s)["guid"], nombreSesion=subject(s)["nombre"], grupo=group_of(s)["nombre"],
              evaluacion=s["evaluacion"], fecha=iso(d), horaInicio=s["horaInicio"], horaFinal=s["horaFinal"],
              isPasarLista=(s["guid"], d.isoformat()) in PASSED, isSesionValorada=bool(vals),
              totalIncidencias=len(incs), totalTareas=len(tasks), totalActividades=len(acts),
              totalAnotaciones=len(notes),
              incidencias=[dict(tituloIncidencia=t, total=titles.count(t)) for t in dict.fromkeys(titles)],
              tareas=[dict(titulo=x["nombre"], fecha=x["fechaEntrega"][:10] + "T00:00:00") for x in tasks],
              actividades=[dict(titulo=x["nombre"]) for x in acts],
              anotaciones=[dict(guid=x["guid"], titulo=x["nombre"]) for x in notes],
              valoraciones=[dict(tituloValoracion=K["definicionesValoracion"][v["definicion"]]["titleQuestion"],
                                 respuestaValoracion=answer_text(K["definicionesValoracion"][v["definicion"]], v))
                            for v in vals])

@op("IncidenciasUpdate.svc", "APP_PROF_SET_PASAR_LISTA")
def post_confirm_list(a, me):
    s, d = ses(arg(a, "guidSession", "guidSesion")), pdate(arg(a, "dateSession", "fecha"))
    if me["u"]["isPinEnabled"] and str(arg(a, "pin", default="")) != me["u"]["pin"]:
        raise ApiError(31, "PIN no válido")
    PASSED.add((s["guid"], d.isoformat()))
    return ok(mensaje="Lista pasada")

# ---------- session ratings (assessments) ----------

@op("Comunicacion.svc", "APP_PROF_GET_DEFINICION_VALORACION")
def get_assessment_definition(a, me):
    ses(arg(a, "guidHorarioSesion", "guidSesion"))
    return ok(**page(a, [dict(q, fechaModificacion=STARTED, answerOptions=q.get("answerOptions"))
                         for q in D["definicionesValoracion"]]))

@op("Comunicacion.svc", "APP_PROF_GET_VALORACION_BY_SESION")
def get_assessment_by_session(a, me):
    s, d = ses(arg(a, "guidHorarioSesion", "guidSesion")), pdate(arg(a, "fecha"))
    have = {v["definicion"]: v for v in D["valoraciones"] if on(v, s, d)}
    out = []
    for q in D["definicionesValoracion"]:
        v = have.get(q["guidQuestion"], {})
        out.append(dict(guidQuestion=q["guidQuestion"], fechaModificacion=v.get("mod", STARTED), isOpen=True,
                        answerValueBoolean=v.get("answerValueBoolean"), answerValueNumeric=v.get("answerValueNumeric"),
                        answerValuePicker=opt(q, v.get("answerValuePicker")),
                        answerValueMultiSelection=opts(q, v.get("answerValueMultiSelection"))))
    return ok(**page(a, out))

@op("ComunicacionUpdate.svc", "APP_PROF_SET_VALORACION_SESION")
def post_assessment_session(a, me):
    s, d = ses(arg(a, "guidSession", "guidSesion")), pdate(arg(a, "fecha"))
    D["valoraciones"] = [v for v in D["valoraciones"] if not on(v, s, d)]
    for v in lst(a, "guidquestion"):
        one("definicionesValoracion", v["guidquestion"])
        pick = text(arg(v, "answerValuePicker"))
        multi = [g for g in ids(arg(v, "answerValueMultiSelection", default=[])) if g and g != EMPTY]
        D["valoraciones"].append(dict(
            sesion=s["guid"], fecha=iso(d), definicion=v["guidquestion"], mod=now(),
            answerValueBoolean=arg(v, "answerValueBoolean"), answerValueNumeric=num(arg(v, "answerValueNumeric"), None),
            answerValuePicker=pick if pick != EMPTY else None, answerValueMultiSelection=multi or None))
    return ok(mensajes=[])

# ---------- incidences ----------

def student(x, **extra):
    return dict(guidAlumno=x["guid"], nombre=x["nombre"], foto=foto(x), **extra)

def students_of(group):
    return sorted((x for x in D["alumnos"] if x["grupo"] == group), key=lambda x: x["nombre"])

@op("incidencias.svc", "APP_PROF_GET_DEFINICION_INCIDENCIAS_BY_SESION")
def get_incidences_definition(a, me):
    ses(arg(a, "guidSession", "guidSesion"))
    # the app reads a definition's options as a map {guidAnswer: description}
    return ok(isEditable=True, **page(a, [dict(i, annotation="", rowEstado=0, fechaModificacion=STARTED,
                                               answerOptions={o["guidAnswer"]: o["description"]
                                                              for o in i["answerOptions"]} if i.get("answerOptions") else None)
                                          for i in D["definicionesIncidencia"]]))

@op("Evaluacion.svc", "APP_PROF_GET_ALUMNOS_BY_SESION")
def get_students_by_session(a, me):
    g, d = arg(a, "guidAsignatura", "guidSesion", "guidSession"), pdate(arg(a, "fecha"))
    found = [x for x in D["sesiones"] if g in (x["guid"], x["asignatura"])]
    s = next((x for x in found if x["guid"] == g or x["diaSemana"] == d.isoweekday()), found[0] if found else None)
    if s is None:
        raise ApiError(13, "La sesión no existe")
    return ok(**page(a, [student(x, numIncidenciasSesion=sum(on(i, s, d) and i["alumno"] == x["guid"]
                                                             for i in D["incidencias"]), evaluation=None)
                         for x in students_of(subject(s)["grupo"])]))

def incidence_value(x):
    df = K["definicionesIncidencia"][x["definicion"]]
    return dict(guidIncidence=df["guidIncidence"], annotation=x.get("annotation", ""),
                isJustified=x.get("isJustified", False), answerValueBoolean=x.get("answerValueBoolean"),
                answerValueNumeric=x.get("answerValueNumeric"), answerValuePicker=opt(df, x.get("answerValuePicker")),
                answerValueMultiSelection=opts(df, x.get("answerValueMultiSelection")), rowEstado=0,
                fechaModificacion=x.get("mod", x["fecha"]))

@op("Incidencias.svc", "APP_PROF_GET_INCIDENCIAS_ALUMNO_BY_SESION")
def get_incidences_values(a, me):
    s, d, al = ses(arg(a, "guidSession", "guidSesion")), pdate(arg(a, "dateSession", "fecha")), arg(a, "guidStudent")
    vals = [incidence_value(x) for x in D["incidencias"] if on(x, s, d) and x["alumno"] == al]
    return ok(numeroResultados=len(vals), isEditable=True, coleccion=vals)

@op("IncidenciasUpdate.svc", "APP_PROF_SET_INCIDENCIAS_ALUMNOS_SESION")
def post_incidence_student_session(a, me):
    s = ses(arg(a, "guidTipoSesion", "guidSesion", "guidSession"))
    d = pdate(arg(a, "lessonDate", "fecha", "dateSession"))
    studs = [text(x) for x in lst(a, "guidstudent", "guidalumno") or arg(a, "studentsList", "students", default=[])]
    incs = lst(a, "guidincidence", "idincidence") or arg(a, "incidenceList", "incidencesList", default=[])
    if not studs:
        raise ApiError(14, "No hay alumnos")
    for al in studs:
        one("alumnos", al)
        for it in incs:
            df = one("definicionesIncidencia", arg(it, "guidIncidence", "idIncidence"))
            pick = text(arg(it, "answerValuePicker", "answerPickerValue"))
            multi = [g for g in ids(arg(it, "answerValueMultiSelection", "answerMultiSelectionValue", default=[]))
                     if g and g != EMPTY]
            rec = dict(answerValueBoolean=arg(it, "answerValueBoolean", "answerBooleanValue"),
                       answerValueNumeric=num(arg(it, "answerValueNumeric", "answerNumericValue"), None),
                       answerValuePicker=pick if pick != EMPTY else None, answerValueMultiSelection=multi or None,
                       annotation=str(arg(it, "annotation", default="")),
                       isJustified=flag(arg(it, "isJustified", default=False)), mod=now())
            old = next((x for x in D["incidencias"] if on(x, s, d) and x["alumno"] == al
                        and x["definicion"] == df["guidIncidence"]), None)
            if rec["answerValueBoolean"] or rec["answerValueNumeric"] is not None or rec["answerValuePicker"] \
                    or rec["answerValueMultiSelection"] or rec["annotation"]:
                if old:
                    old.update(rec)
                else:
                    D["incidencias"].append(dict(rec, guid="IS-" + uuid.uuid4().hex[:8], alumno=al, sesion=s["guid"],
                                                 fecha=iso(d, s["horaInicio"]), definicion=df["guidIncidence"]))
            elif old:
                D["incidencias"].remove(old)
    return ok(mensaje="Incidencias guardadas")

def incidence_by_student(x):
    df, s = K["definicionesIncidencia"][x["definicion"]], K["sesiones"][x["sesion"]]
    o = opt(df, x.get("answerValuePicker"))
    return dict(guidIncidenciaSession=x["guid"], guidSesion=s["guid"], guidAsignatura=subject(s)["guid"],
                nombreAsignatura=subject(s)["nombre"], guidIncidence=df["guidIncidence"],
                titleIncidence=df["titleIncidence"], typeIncidence=df["typeIncidence"],
                questionIncidence=df["questionIncidence"], isJustificable=df["isJustificable"],
                isJustified=x.get("isJustified", False), fecha=x["fecha"], annotation=x.get("annotation", ""),
                answerValueBoolean=x.get("answerValueBoolean"), answerValueNumeric=x.get("answerValueNumeric"),
                answerValuePicker=o and o["description"],
                answerValueMultiSelection=[o["description"] for o in opts(df, x.get("answerValueMultiSelection")) or []]
                or None, isFooter=False)

@op("Incidencias.svc", "APP_PROF_GET_INCIDENCIAS_BY_ALUMNO")
def get_incidences_by_student(a, me):
    al = one("alumnos", arg(a, "guidAlumno"))
    incs = sorted((x for x in D["incidencias"] if x["alumno"] == al["guid"]), key=lambda x: x["fecha"], reverse=True)
    return ok(isEditable=True, foto=foto(al), **page(a, [incidence_by_student(x) for x in incs]))

@op("Incidencias.svc", "APP_PROF_GET_INCIDENCIA_DETALLE_BY_ALUMNO")
def get_incidence_detail(a, me):
    return ok(**incidence_by_student(one("incidencias", arg(a, "guidIncidenciaSesion", "guidIncidenciaSession"))))

@op("IncidenciasUpdate.svc", "APP_PROF_SET_JUSTIFICAR_INCIDENCIA")
def justify_incidence(a, me):
    x = one("incidencias", arg(a, "guidIncidenciaSession", "guidIncidenciaSesion"))
    if not K["definicionesIncidencia"][x["definicion"]]["isJustificable"]:
        raise ApiError(24, "Esta incidencia no se puede justificar")
    x["isJustified"] = flag(arg(a, "value", default=True))
    return ok(mensaje="Incidencia justificada")

@op("IncidenciasUpdate.svc", "APP_PROF_SET_BORRAR_INCIDENCIA")
def delete_incidence(a, me):
    D["incidencias"].remove(one("incidencias", arg(a, "guidIncidenciaSession", "guidIncidenciaSesion")))
    return ok(mensaje="Incidencia eliminada")

# ---------- activities, tasks, annotations ----------

def evaluated(guid):
    return any(e["prog"] == guid for e in D["evaluaciones"])

def activity(x):
    return dict(guidActividad=x["guid"], guidSesion=x["sesion"], fecha=x["fecha"], nombre=x["nombre"],
                descripcion=x["descripcion"], duracion=x.get("duracion"), visibilidad=x.get("visibilidad"),
                isEvaluable=x.get("isEvaluable"), haSidoEvaluda=evaluated(x["guid"]),
                adjuntos=[att(f) for f in x.get("adjuntos", [])])

@op("Comunicacion.svc", "APP_PROF_GET_ACTIVIDADES_BY_SESION")
def get_activities_by_session(a, me):
    return ok(**page(a, [activity(x) for x in by_session("actividades", ses(arg(a, "guidSesion", "guidSession")))]))

@op("Comunicacion.svc", "APP_PROF_GET_TAREAS_BY_SESION")
def get_duties_by_session(a, me):
    tasks = by_session("tareas", ses(arg(a, "guidSesion", "guidSession")))
    return ok(**page(a, [dict(guidTarea=x["guid"], guidSesion=x["sesion"], fecha=x["fecha"], fechaEntrega=x["fechaEntrega"],
                              nombre=x["nombre"], descripcion=x["descripcion"], visibilidad=x.get("visibilidad"),
                              isEvaluable=x.get("isEvaluable"), haSidoEvaluda=evaluated(x["guid"])) for x in tasks]))

@op("Comunicacion.svc", "APP_PROF_GET_ANOTACIONES_BY_SESION")
def get_annotations_by_session(a, me):
    notes = by_session("anotaciones", ses(arg(a, "guidSesion", "guidSession")))
    return ok(**page(a, [dict(guidAnotation=x["guid"], guidSesion=x["sesion"], guidActividadRelacionada=x.get("actividad"),
                              nombre=x["nombre"], descripcion=x["descripcion"], fecha=x["fecha"],
                              visibilidad=x.get("visibilidad")) for x in notes]))

@op("Comunicacion.svc", "APP_PROF_GET_RELATED_ACTIVITY_BY_ANOTACIONES")
def get_related_activities(a, me):
    acts = by_session("actividades", ses(arg(a, "guidSesion", "guidSession")))
    return ok(**page(a, [dict(guidActividad=x["guid"], nombre=x["nombre"]) for x in acts]))

@op("ComunicacionUpdate.svc", "APP_PROF_SET_PROG_DIDACTICA_BY_SESION")
def post_subentity_detail(a, me):
    """rowEstado 1 creates, 2 edits, 3 deletes; tipoProgDidactica 0 task, 1 activity, 3 annotation.
    Edits and deletes find the item by its guid in the list of its tipoProgDidactica."""
    row, kinds = num(arg(a, "rowEstado")), {0: "tareas", 1: "actividades", 3: "anotaciones"}
    guid = arg(a, "guid", "guidProgramacionDidactica", "guidProgDidactica", "guidActividad", "guidTarea",
               "guidAnotation", "guidAnotacion", "id")
    if row in (2, 3):
        kind = kinds.get(num(arg(a, "tipoProgDidactica"), -1))
        x = next((x for x in D.get(kind, []) if x["guid"] == guid), None)
        if x is None:
            raise ApiError(26, "No encontrado")
        if row == 3:
            D[kind].remove(x)
            return ok(mensaje="Eliminado")
    elif row == 1 and num(arg(a, "tipoProgDidactica"), -1) in kinds:
        kind = kinds[num(arg(a, "tipoProgDidactica"))]
        x = dict(guid=f"{kind[:2].upper()}-{uuid.uuid4().hex[:8]}", sesion=ses(arg(a, "guidSesion", "guidSession"))["guid"],
                 fecha=now(), fechaEntrega=now(), nombre="", descripcion="", adjuntos=[])
        D[kind].append(x)
    else:
        raise ApiError(11, "rowEstado o tipoProgDidactica no válidos")
    for k in ("nombre", "descripcion", "visibilidad", "isEvaluable", "duracion"):
        if arg(a, k) is not None:
            x[k] = num(arg(a, k)) if k in ("visibilidad", "duracion") else arg(a, k)
    f = arg(a, "fecha")
    if f and kind == "tareas" and (row == 1 or f != x["fecha"]):
        x["fechaEntrega"] = f
    if f and (row == 1 or kind != "tareas"):
        x["fecha"] = f
    if kind == "anotaciones" and arg(a, "guidActividadRelacionada"):
        x["actividad"] = arg(a, "guidActividadRelacionada")
    x["adjuntos"] = x.get("adjuntos", []) + save_files(arg(a, "adjuntos", default=[]))
    return ok(mensaje="Guardado", guid=x["guid"])

# ---------- evaluations ----------

def prog(guid):
    x = next((x for k in ("actividades", "tareas") for x in D[k] if x["guid"] == guid), None)
    if x is None:
        raise ApiError(26, "Actividad o tarea no encontrada")
    return x

@op("Evaluacion.svc", "APP_PROF_GET_DEFINICION_EVALUACION_BY_PROG_DIDACTICA")
def get_evaluations_definition(a, me):
    prog(arg(a, "guidProgramacionDidactica"))
    # the app reads each option as {guidAnswer, description} and saves the description as the mark
    return ok(**page(a, [dict(e, answerOptions=[dict(guidAnswer=f"{e['guidEvaluation']}-{n}", description=t)
                                                for n, t in enumerate(e["answerOptions"], 1)] if e.get("answerOptions") else None)
                         for e in D["definicionesEvaluacion"]]))

@op("Evaluacion.svc", "APP_PROF_GET_ALUMNOS_BY_PROG_DIDACTICA")
def get_students_by_prog(a, me):
    p = prog(arg(a, "guidProgramacionDidactica"))

    def mark(al):
        notes = {e["definicion"]: e["nota"] for e in D["evaluaciones"] if e["prog"] == p["guid"] and e["alumno"] == al}
        return next((notes[d["guidEvaluation"]] for d in D["definicionesEvaluacion"] if d["guidEvaluation"] in notes), None)
    return ok(**page(a, [student(x, numIncidenciasSesion=None, evaluation=mark(x["guid"]))
                         for x in students_of(subject(ses(p["sesion"]))["grupo"])]))

@op("Evaluacion.svc", "APP_PROF_GET_ANSWERS_ALUMNO_BY_PROG_DIDACTICA")
def get_student_answers(a, me):
    p, al = prog(arg(a, "guidProgramacionDidactica")), arg(a, "guidAlumno")
    return ok(**page(a, [dict(guidEvaluation=e["definicion"], nota=e["nota"],
                              nombreEvaluation=K["definicionesEvaluacion"][e["definicion"]]["titleEvaluation"])
                         for e in D["evaluaciones"] if e["prog"] == p["guid"] and e["alumno"] == al]))

@op("EvaluacionUpdate.svc", "APP_PROF_SET_EVALUACION_PROG_DIDACTICA")
def post_evaluation(a, me):
    p = prog(arg(a, "guidProgramacionDidactica", "guidProgDidactica", "educationalProgrammingId", "guid"))
    studs = [text(x) for x in lst(a, "guidstudent", "guidalumno") or arg(a, "students", "studentsList", default=[])]
    for al in studs:
        one("alumnos", al)
        for v in lst(a, "guidevaluation"):
            one("definicionesEvaluacion", v["guidevaluation"])
            D["evaluaciones"] = [e for e in D["evaluaciones"] if not (
                e["prog"] == p["guid"] and e["alumno"] == al and e["definicion"] == v["guidevaluation"])]
            if str(v.get("value") or "").strip():
                D["evaluaciones"].append(dict(prog=p["guid"], alumno=al, definicion=v["guidevaluation"],
                                              nota=str(v["value"]).strip()))
    return ok(mensajes=[])

@op("Evaluacion.svc", "APP_PROF_GET_CALIFICACIONES_BY_ALUMNO")
def get_student_marks(a, me):
    al, out = one("alumnos", arg(a, "guidAlumno")), []
    for e in D["evaluaciones"]:
        p = next((x for k in ("actividades", "tareas") for x in D[k] if x["guid"] == e["prog"]), None)
        if e["alumno"] == al["guid"] and p:
            out.append(dict(nota=e["nota"], titleEvaluation=p["nombre"], nombreAsignatura=subject(ses(p["sesion"]))["nombre"],
                            questionEvaluation=K["definicionesEvaluacion"][e["definicion"]]["titleEvaluation"]))
    return ok(**page(a, out))

# ---------- students ----------

@op("Filiacion.svc", "GET_STUDENTS_BY_USER")
def get_students_by_user(a, me):
    groups, subs = ids(arg(a, "filtrosGrupos")), ids(arg(a, "filtrosAsignaturas"))
    sub_groups = {K["asignaturas"][x]["grupo"] for x in subs if x in K["asignaturas"]}
    out = [student(x, grupo=K["grupos"][x["grupo"]]["nombre"], cargos=x.get("cargos", []), isFooter=False)
           for x in sorted(D["alumnos"], key=lambda x: x["nombre"])
           if (not groups or x["grupo"] in groups) and (not subs or x["grupo"] in sub_groups)
           and (not flag(arg(a, "filtrosAlumnos")) or K["grupos"][x["grupo"]].get("tutor") == me["p"]["guid"])]
    return ok(**page(a, out))

@op("Filiacion.svc", "APP_PROF_GET_STUDENTS_FILTERS_BY_USER")
def get_students_filters(a, me):
    return ok(generales=[dict(guidFiltroGeneral=g["guid"], descripcion=g["nombre"]) for g in D["grupos"]],
              asignaturas=[dict(guidFiltroAsignatura=s["guid"], descripcion=s["nombre"],
                                grupos=[K["grupos"][s["grupo"]]["nombre"]]) for s in D["asignaturas"]])

@op("Filiacion.svc", "APP_PROF_GET_ALUMNO_DETALLE")
def get_student_profile(a, me):
    x = one("alumnos", arg(a, "guidAlumno"))
    g = K["grupos"][x["grupo"]]
    return ok(course=g["curso"], grupo=g["nombre"], tipoCargo=x.get("cargos", []),
              tutors=[dict(guid=t["guid"], fullName=t["nombreCompleto"], tipo=t["tipo"]) for t in x["tutores"]],
              services=[dict(serviceName=s) for s in x.get("servicios", [])], photo=foto(x), fullName=x["nombre"],
              campos=x.get("campos", []), email=x.get("email", ""))

@op("Filiacion.svc", "APP_PROF_GET_TUTORES_BY_ALUMNOS")
def get_tutors_by_students(a, me):
    out = []
    for g in ids(arg(a, "filtrosAlumnos")):
        x = K["alumnos"].get(g)
        if x:
            tutors = [dict(guidTutor=t["guid"], nombreCompleto=t["nombreCompleto"], rol=t["rol"], tipo=t["tipo"])
                      for t in x["tutores"]]
            teacher = K["profesores"].get(K["grupos"][x["grupo"]].get("tutor"))
            if teacher:
                tutors.append(dict(guidTutor=teacher["guid"], nombreCompleto=teacher["nombre"], rol="E", tipo="Tutor"))
            out.append(dict(guidAlumno=g, tutores=tutors))
    return ok(**page(a, out))

@op("Filiacion.svc", "APP_PROF_GET_DOCUMENTOS_BY_ALUMNO")
def get_student_documents(a, me):
    g = one("alumnos", arg(a, "guidAlumno"))["guid"]
    return ok(**page(a, [dict(nombreDocumento=named(d), fecha=d["fecha"], url=furl(d["fichero"]))
                         for d in D["documentos"] if d["alumno"] == g]))

def named(d):
    """A document's name with its file's extension, by which the app opens it."""
    ext = os.path.splitext(d["fichero"])[1]
    return d["nombre"] if d["nombre"].lower().endswith(ext.lower()) else d["nombre"] + ext

@op("Filiacion.svc", "APP_PROF_GET_PROFESOR_DETALLE")
def get_teacher_profile(a, me):
    p = me["p"]
    return ok(photo=foto(p), fullName=p["nombre"], email=p["email"], areas=p["areas"],
              horarioEntrevistas=p["horarioEntrevistas"])

@op("ComunicacionUpdate.svc", "APP_PROF_SET_FOTO")
def post_profile_image(a, me):
    g = arg(a, "guidAlumno")
    p = one("alumnos", g) if g else me["p"]
    data = str(arg(a, "fichero", default=""))
    if data:
        PHOTOS[p["guid"]], p["foto"] = b64(data), "subida"
    else:
        PHOTOS.pop(p["guid"], None)
        p["foto"] = ""
    p["fv"] = p.get("fv", 0) + 1
    return ok(mensaje="Foto actualizada")

# ---------- interviews ----------

def interview(e, me):
    al = K["alumnos"][e["alumno"]]
    g = K["grupos"][al["grupo"]]
    own = e["solicitante"] == me["p"]["guid"]
    return dict(guidEntrevista=e["guid"], fecha=e["fecha"], sFecha=sfecha(e["fecha"]), guidAlumno=al["guid"],
                nombreAlumno=al["nombre"], curso=g["curso"], grupo=g["nombre"], estadoEntrevista=e["estado"],
                motivo=e.get("motivo"), evaluacion=e.get("evaluacion"), observaciones=e.get("observaciones"),
                isAceptable=e["estado"] == "P" and not own, isCancelable=e["estado"] in ("P", "A"),
                fotoURL=foto(al), isentrevistaPropia=own,
                participantes=[dict(guid=p, nombreCompleto=pname(PEOPLE.get(p, {})), rol=prole(PEOPLE.get(p, {})))
                               for p in e["participantes"]])

@op("Comunicacion.svc", "APP_PROF_GET_ENTREVISTAS_BY_PROFESOR")
def get_interviews_by_teacher(a, me):
    state = {1: "P", 2: "A"}.get(num(arg(a, "filtroEstado"), 0))
    month, year, al = num(arg(a, "filtroMes"), 0), num(arg(a, "filtroAnio"), 0), arg(a, "filtroAlumno")
    found = [e for e in D["entrevistas"] if mine(e, me) and (not state or e["estado"] == state)
             and (not al or e["alumno"] == al) and (not month or int(e["fecha"][5:7]) == month)
             and (not year or int(e["fecha"][:4]) == year)]
    return ok(**page(a, [interview(e, me) for e in sorted(found, key=lambda e: e["fecha"])]))

@op("Comunicacion.svc", "APP_PROF_GET_DETALLE_ENTREVISTA")
def get_interview_detail(a, me):
    return ok(**interview(one("entrevistas", arg(a, "guidEntrevista")), me))

@op("ComunicacionUpdate.svc", "APP_PROF_SET_ESTADO_ENTREVISTA")
def post_interview_status(a, me):
    e = one("entrevistas", arg(a, "guidEntrevista", "guidInterview", "interviewId", "guid"))
    state = str(arg(a, "estado", "estadoEntrevista", "status", "interviewStatus", default="")).upper()
    if not state or e["estado"] not in ("P", "A"):
        raise ApiError(20, "No se puede cambiar el estado de la entrevista")
    e["estado"], e["motivoEstado"] = state, arg(a, "motivo", "motivoCancelacion", "reason")
    return ok(mensaje="Estado actualizado")

@op("ComunicacionUpdate.svc", "APP_PROF_SET_OBSERVACIONES_ENTREVISTA")
def post_interview_observation(a, me):
    e = one("entrevistas", arg(a, "guidEntrevista", "guidInterview", "interviewId", "guid"))
    e["observaciones"] = arg(a, "observaciones", "observacion", "observations", default="")
    return ok(mensaje="Observaciones guardadas")

def slots(me):
    taken = {e["fecha"] for e in D["entrevistas"] if e["estado"] in ("P", "A") and mine(e, me)}
    out = []
    for i in range(1, 15):
        d = TODAY + dt.timedelta(i)
        for h in me["p"]["horarioEntrevistas"]:
            t = h["horaInicio"]
            while h["diaSemana"] == d.isoweekday() and plus(t, 30) <= h["horaFinal"]:
                if iso(d, t) not in taken:
                    out.append(dict(guidhorarioSesion=f"H-{d:%Y%m%d}-{t.replace(':', '')}", fecha=iso(d),
                                    horaInicio=t, horaFin=plus(t, 30)))
                t = plus(t, 30)
    return out

@op("Entrevistas.svc", "APP_PROF_GET_HORARIOS_DISPONIBLES")
def get_available_schedules(a, me):
    return ok(**page(a, slots(me)))

@op("Entrevistas.svc", "APP_PROF_GET_PARTICIPANTES")
def get_participants(a, me):
    x = K["alumnos"].get(arg(a, "GuidPersona", default=""))
    out = [dict(rol=t["tipo"], photo="", fullName=t["nombreCompleto"], guidPersona=t["guid"]) for t in (x or {}).get("tutores", [])]
    out += [dict(rol=prole(p), photo=foto(p), fullName=p["nombre"], guidPersona=p["guid"])
            for p in D["profesores"] if p["guid"] != me["p"]["guid"]]
    return ok(**page(a, out))

@op("ComunicacionUpdate.svc", "APP_PROF_SET_ENTREVISTA")
def post_interview(a, me):
    al = one("alumnos", arg(a, "guidAlumno", "guidStudent", "studentId"))
    slot = str(arg(a, "guidHorarioSesion", "guidHorario", "scheduleId", default=""))
    m = re.match(r"H-(\d{8})-(\d\d)(\d\d)$", slot)
    if m:
        d, hm = dt.datetime.strptime(m[1], "%Y%m%d").date(), f"{m[2]}:{m[3]}"
    else:
        f = str(arg(a, "fecha", "date", default=""))
        d, hm = pdate(f), f[11:16] or "00:00"
    if not any(s["fecha"][:10] == d.isoformat() and s["horaInicio"] == hm for s in slots(me)):
        raise ApiError(13, "El horario no está disponible")
    parts = [text(p) for p in arg(a, "participantes", "participants", "participantsIdsList", default=[])]
    D["entrevistas"].append(dict(guid="EN-" + uuid.uuid4().hex[:8], alumno=al["guid"], fecha=iso(d, hm), horaInicio=hm,
                                 horaFinal=plus(hm, 30), estado="P", motivo=arg(a, "motivo", "reason", default=""),
                                 observaciones=None, solicitante=me["p"]["guid"], evaluacion="",
                                 participantes=list(dict.fromkeys(parts + [me["p"]["guid"]]))))
    return ok(mensaje="Entrevista solicitada")

# ---------- communications and notifications ----------

def communication(c, me):
    r = PEOPLE.get(c["remitente"], {})
    return dict(guidComunicado=c["guid"], fecha=c["fecha"], titulo=c["titulo"], descripcionCorta=c["descripcion"][:90],
                isContestable=c["isContestable"], guidRemitente=c["remitente"], remitente=pname(r),
                rolRemitente=r.get("rol") or ("E" if c["remitente"] in K["profesores"] else "A"),
                tieneAdjuntos=bool(c.get("adjuntos")), isLeido=c.get("leido", False),
                isEnviado=c["remitente"] == me["p"]["guid"], isFooter=False)

@op("Comunicacion.svc", "APP_GET_COMUNICADOS")
def get_communications(a, me):
    """tipoCarga 2 = received, 3 = sent, anything else = both."""
    kind, g = num(arg(a, "tipoCarga"), 2), me["p"]["guid"]
    found = [c for c in D["comunicados"] if kind != 3 and g in c["para"] or kind != 2 and c["remitente"] == g]
    return ok(**page(a, [communication(c, me) for c in sorted(found, key=lambda c: c["fecha"], reverse=True)]))

@op("Comunicacion.svc", "APP_GET_VER_COMUNICADO")
def get_communication_detail(a, me):
    c = one("comunicados", arg(a, "guidComunicado"))
    if me["p"]["guid"] in c["para"]:
        c["leido"] = True
    return ok(**communication(c, me), mensaje=None, descripcion=c["descripcion"], destinatarios=", ".join(c["destinatarios"]),
              destinatariosArray=c["destinatarios"], adjuntos=[att(f) for f in c.get("adjuntos", [])])

@op("ComunicacionUpdate.svc", "APP_PROF_SET_COMUNICADO")
def post_communication(a, me):
    to = arg(a, "destinatarios", default={})
    names, para = [], []
    for e in arg(to, "empleados", default=[]):
        para.append(arg(e, "guid"))
        names.append(pname(PEOPLE.get(arg(e, "guid"), {})) or str(arg(e, "guid")))
    for e in arg(to, "grupos", default=[]):
        names.append(f"{K['grupos'].get(arg(e, 'guid'), {}).get('nombre', arg(e, 'guid'))} "
                     f"({LABELS.get(arg(e, 'rol'), arg(e, 'rol'))})")
    for e in arg(to, "tutores", default=[]):
        names.append(pname(PEOPLE.get(arg(e, "guid"), {})) or str(arg(e, "guid")))
    for s in arg(to, "alumnos", default=[]):
        roles = ", ".join(LABELS.get(arg(t, "rol"), str(arg(t, "rol"))) for t in arg(s, "tipoDestinatarios", default=[]))
        names.append(f"{pname(PEOPLE.get(arg(s, 'guidAlumno'), {}))} ({roles})")
    if not names:
        raise ApiError(23, "El comunicado no tiene destinatarios")
    D["comunicados"].append(dict(
        guid="CO-" + uuid.uuid4().hex[:8], fecha=now(), titulo=arg(a, "asunto", "titulo", default=""),
        descripcion=arg(a, "descripcion", default=""), isContestable=flag(arg(a, "isContestable", default=False)),
        isEnviarEmail=flag(arg(a, "isEnviarEmail", default=False)), remitente=me["p"]["guid"],
        para=[p for p in para if p], destinatarios=names, adjuntos=save_files(arg(a, "adjuntos", default=[])), leido=True))
    return ok(mensaje="Comunicado enviado")

@op("Comunicacion.svc", "APP_PROF_GET_DESTINATARIOS")
def get_recipients(a, me):
    """tipoDestinatario 0 = students, 1 = teachers, 2 = groups; search filters by name."""
    kind, q = num(arg(a, "tipoDestinatario"), 0), str(arg(a, "search", default="")).lower()
    if kind == 1:
        out = [dict(guid=p["guid"], nombre=p["nombre"], foto=foto(p), cargos=p["cargos"], grupo="", curso="")
               for p in D["profesores"] if p["guid"] != me["p"]["guid"]]
    elif kind == 2:
        out = [dict(guid=g["guid"], nombre=g["nombre"], foto="", cargos=[], grupo=g["nombre"], curso=g["curso"])
               for g in D["grupos"]]
    else:
        out = [dict(guid=x["guid"], nombre=x["nombre"], foto=foto(x), cargos=x.get("cargos", []),
                    grupo=K["grupos"][x["grupo"]]["nombre"], curso=K["grupos"][x["grupo"]]["curso"]) for x in D["alumnos"]]
    out = sorted((dict(o, isFooter=False) for o in out if q in o["nombre"].lower()), key=lambda o: o["nombre"])
    return ok(**page(a, out))

@op("Comunicacion.svc", "APP_PROF_GET_NOTIFICATION_FILTERS_BY_USER")
def get_notification_filters(a, me):
    return ok(entrevistas=[dict(idFiltroEntrevista=f["idFiltroEntrevista"], descripcion=f["descripcion"])
                           for f in D["filtrosEntrevista"]],
              incidencias=[dict(guidFiltroAlumno=d["guidIncidence"], descripcion=d["titleIncidence"])
                           for d in D["definicionesIncidencia"]])

@op("Comunicacion.svc", "APP_PROF_GET_NOTIFICACIONES")
def get_notifications(a, me):
    """filtroEntrevistas = idFiltroEntrevista (0 = none); filtraIncidencias = incidence definition
    guids, one a line (empty guid = none). With a filter set, only matching items are listed."""
    fe, fi = num(arg(a, "filtroEntrevistas"), 0), arg(a, "filtraIncidencias", default=EMPTY)
    state = next((f["estado"] for f in D["filtrosEntrevista"] if f["idFiltroEntrevista"] == fe), None)
    active, out, wanted = fe or fi != EMPTY, [], ids(fi)
    for n in D["notificaciones"]:
        if n["tipo"] == 1:
            x = next((x for x in D["incidencias"] if x["guid"] == n["ref"]), None)
            if x is None or active and x["definicion"] not in wanted:
                continue
            al, s = K["alumnos"][x["alumno"]], K["sesiones"][x["sesion"]]
            out.append(dict(guid=n["guid"], tipo=1, nombre=K["definicionesIncidencia"][x["definicion"]]["titleIncidence"],
                            fecha=x["fecha"], participantes="", nombreAlumno=al["nombre"], foto=foto(al),
                            fechaEntrevista="", sFechaEntrevista="",
                            nombreSesion=f"{subject(s)['nombre']} · {group_of(s)['nombre']}"))
        else:
            e = next((e for e in D["entrevistas"] if e["guid"] == n["ref"]), None)
            if e is None or active and e["estado"] != state:
                continue
            al = K["alumnos"][e["alumno"]]
            title = {"P": "Solicitud de entrevista", "A": "Entrevista aceptada"}.get(e["estado"], "Entrevista cancelada")
            out.append(dict(guid=n["guid"], tipo=0, nombre=title, fecha=e["fecha"], nombreAlumno=al["nombre"],
                            participantes=", ".join(pname(PEOPLE.get(p, {})) for p in e["participantes"]),
                            foto=foto(al), fechaEntrevista=e["fecha"], sFechaEntrevista=sfecha(e["fecha"]), nombreSesion=""))
    return ok(**page(a, sorted(out, key=lambda x: x["fecha"], reverse=True)))

# ---------- HTTP ----------

class Handler(BaseHTTPRequestHandler):
    error_code = "-"

    def do_GET(self):
        self.route(None)

    def do_POST(self):
        self.route(self.rfile.read(int(self.headers.get("Content-Length") or 0)))

    def route(self, body):
        url = urlsplit(self.path)
        parts = [unquote(p) for p in url.path.split("/") if p]
        if len(parts) == 2 and parts[0] in ("files", "photos"):
            return self.blob(parts[0], parts[1])
        r = ROUTES.get(parts[-1]) if len(parts) >= 2 else None
        if r is None or parts[-2].lower() != r[0]:
            return self.send(404, {"errorCode": 404, "descripcion": "Operación desconocida", "mensaje": "Operación desconocida"})
        a = {k.lower(): v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        try:
            try:
                b = json.loads(body.decode("utf-8")) if body else {}
            except ValueError:
                raise ApiError(11, "No se puede leer la petición")
            a.update(low(b) if isinstance(b, dict) else {})
            with LOCK:
                me = TOKENS.get(str(arg(a, "token", default=""))) if r[2] else None
                if r[2] and me is None:
                    raise ApiError(3, "Token no válido")
                res = r[1](a, me)
        except ApiError as e:
            res = {"errorCode": e.code, "descripcion": e.text, "mensaje": e.text}
        except Exception as e:  # a bug here must not look like a network failure to the app
            traceback.print_exc()
            res = {"errorCode": 33, "descripcion": f"Error interno: {e}", "mensaje": "Error interno"}
        self.send(200, res)

    def blob(self, kind, name):
        if kind == "files":
            data = FILES.get(name)
        else:
            guid = name.rsplit(".", 1)[0]
            color = str(PEOPLE.get(guid, {}).get("foto", ""))
            data = PHOTOS.get(guid) or (png(color) if color.startswith("#") else None)
        if data is None:
            return self.send(404, {"errorCode": 404, "descripcion": "Fichero no encontrado"})
        self.send(200, data, mimetypes.guess_type(name)[0] or "application/octet-stream")

    def send(self, status, obj, ctype="application/json; charset=utf-8"):
        data = obj if isinstance(obj, bytes) else json.dumps(obj, ensure_ascii=False).encode("utf-8")
        self.error_code = obj.get("errorCode") if isinstance(obj, dict) else "-"
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_request(self, code="-", size="-"):
        sys.stderr.write(f"{self.log_date_time_string()} {self.command} {urlsplit(self.path).path} "
                         f"{code} errorCode={self.error_code}\n")

def main():
    global BASE
    if len(sys.argv) < 2:
        sys.exit("usage: server.py PORT [DATAFILE]")
    port = int(sys.argv[1])
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")
    BASE = f"http://127.0.0.1:{port}"
    load(path)
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)

    def stop(*_):
        raise KeyboardInterrupt
    signal.signal(signal.SIGTERM, stop)
    signal.signal(signal.SIGINT, stop)  # also when started in the background, where SIGINT is ignored
    sys.stderr.write(f"serving {BASE}/ with data from {path}\n")
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
        sys.stderr.write("stopped\n")

if __name__ == "__main__":
    main()
